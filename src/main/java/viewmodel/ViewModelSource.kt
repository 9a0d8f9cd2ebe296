/*
 * An open ViewModel subclass with no members of its own.
 */
package viewmodel

import androidx.lifecycle.ViewModel

open class ViewModelSource : ViewModel()
