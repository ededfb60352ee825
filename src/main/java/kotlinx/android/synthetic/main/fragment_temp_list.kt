package kotlinx.android.synthetic.main.fragment_temp_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.document.R

/**
 * Stand-in for the view of fragment_temp_list that the old synthetic plugin gave, looked up by id
 * in the fragment's view.
 */
val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById(R.id.recyclerView)
