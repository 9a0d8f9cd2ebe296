/*
 * Marker with no members, used as the host given to steps and callbacks.
 */
package dialog

interface DialogHost
