/*
 * Lets a screen expose its view model as a ViewModelSource.
 */
package component

import viewmodel.ViewModelSource

interface ViewModelHost {
    fun getViewModel(): ViewModelSource
}
