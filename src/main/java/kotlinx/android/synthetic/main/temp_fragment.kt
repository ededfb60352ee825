package kotlinx.android.synthetic.main.temp_fragment

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calnobex.document.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * Stand-ins for the views of temp_fragment that the old synthetic plugin gave, looked up by id in the
 * fragment's view.
 */
val Fragment.myAppBarLayout: AppBarLayout
    get() = requireView().findViewById(R.id.myAppBarLayout)

val Fragment.myToolbar: Toolbar
    get() = requireView().findViewById(R.id.myToolbar)

val Fragment.tabLayout: TabLayout
    get() = requireView().findViewById(R.id.tabLayout)

val Fragment.viewPager: ViewPager2
    get() = requireView().findViewById(R.id.viewPager)
