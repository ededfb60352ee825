/*
 * Runs a four-page onboarding pager bound through data binding. Each page shows a row of four dots
 * with its own dot selected and a button. The button moves to the next page, and on the last page
 * it opens MainActivity and closes this screen.
 */
package com.calnobex.document

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.calnobex.document.entities.SplashData
import com.calnobex.document.extensions.invisible
import com.calnobex.document.extensions.show
import com.calnobex.document.recycler.deployAdapter
import com.calnobex.document.tools.Quick
import org.koin.android.ext.android.inject

class SplashActivity : AppCompatActivity() {

    private val quick: Quick by inject()

    /**
     * Each entry holds a drawable, a title, a subtitle and a button label, and the last page
     * carries a different label. The pager's page count and last index come from this list, so
     * adding an entry also needs a fifth dot and a matching case in the position switch.
     */
    private val splashs: ArrayList<SplashData> by lazy {
        return@lazy arrayListOf<SplashData>().apply {
            add(SplashData(R.drawable.button_bg, "海量模板", "一键制作精致简历", "下一页"))
            add(SplashData(R.drawable.button_bg, "名师课堂", "资深面试官解密技巧", "下一页"))
            add(SplashData(R.drawable.button_bg, "简历上新", "最新简历模版紧跟潮流 ", "下一页"))
            add(SplashData(R.drawable.button_bg, "轻松拿offer", "面试小技巧助你前程似锦", "立即体验"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initialView()
    }

    private fun initialView() {
        // Each page inflates item_splash and binds its SplashData to the BR.splash layout
        // variable.
        findViewById<ViewPager2>(R.id.viewPager).deployAdapter(R.layout.item_splash, BR.splash) {
            setDataList(splashs)
            onConvert { holder, _, position ->
                holder.convertView.findViewById<LinearLayout>(R.id.pointLayout).show()
                // Every dot is reset first because page views are reused, and a page would
                // otherwise keep an old selection.
                holder.convertView.findViewById<ImageView>(R.id.point0).setImageResource(R.drawable.nor)
                holder.convertView.findViewById<ImageView>(R.id.point1).setImageResource(R.drawable.nor)
                holder.convertView.findViewById<ImageView>(R.id.point2).setImageResource(R.drawable.nor)
                holder.convertView.findViewById<ImageView>(R.id.point3).setImageResource(R.drawable.nor)
                // For example, position 2 selects point2, while position 3 or any later index
                // falls to else, which hides the dot row but still marks point3.
                val view = when (position) {
                    0 -> holder.convertView.findViewById<ImageView>(R.id.point0)
                    1 -> holder.convertView.findViewById<ImageView>(R.id.point1)
                    2 -> holder.convertView.findViewById<ImageView>(R.id.point2)
                    else -> {
                        holder.convertView.findViewById<LinearLayout>(R.id.pointLayout).invisible()
                        holder.convertView.findViewById<ImageView>(R.id.point3)
                    }
                }
                view.setImageResource(R.drawable.sel)
                holder.convertView.findViewById<Button>(R.id.button).setOnClickListener {
                    // With four pages, lastIndex is 3. If dataList is null, the comparison is
                    // false and the pager just advances.
                    if (position == dataList?.lastIndex) {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        // Finishing keeps back navigation from returning to the onboarding pages.
                        finish()
                    } else {
                        findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position + 1)
                    }
                }
            }
        }
        quick.decodeBoolean("start_flag", false)
    }

}
