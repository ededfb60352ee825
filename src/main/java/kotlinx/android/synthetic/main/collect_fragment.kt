package kotlinx.android.synthetic.main.collect_fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.document.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Stand-ins for the views of collect_fragment that the old synthetic plugin gave, looked up by id
 * in the fragment's view.
 */
val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById(R.id.recyclerView)

val Fragment.clearFlaButton: FloatingActionButton
    get() = requireView().findViewById(R.id.clearFlaButton)

val Fragment.hitTextView: TextView
    get() = requireView().findViewById(R.id.hitTextView)
