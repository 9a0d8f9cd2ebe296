package app.health.prirarix

import androidx.fragment.app.Fragment

// Supplies either the fragment itself or its host activity, selected by index
class FragmentOrActivityProvider(private val fragment:Fragment,private val index:Int):()->Any?{
    /**
     * Indices 0–5 return the fragment itself. Any other index calls requireActivity, which throws
     * IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): Any? {
        return when(index){
            0->fragment
            1->fragment
            2->fragment
            3->fragment
            4->fragment
            5->fragment
            else->fragment.requireActivity()
            }

    }
}
