// Stand-in for the ad SDK's splash loaded-ad notice (not served).
package splash

import ad.AdLoadedEvent

class SplashAdListener(val ad: AdLoadedEvent)
