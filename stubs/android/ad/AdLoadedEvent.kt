// Stand-in for the ad SDK's loaded-ad object (not served); the stand-in SDK never loads one.
package ad

class AdLoadedEvent
