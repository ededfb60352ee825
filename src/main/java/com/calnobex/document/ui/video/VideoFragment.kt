/*
 * Shows a video page for the id passed as "pid": a horizontal list of episodes, a player, a
 * collect toggle and a grid of four random recommendations. initialView asks VideoViewModel for
 * the list and records history. When videosList arrives, the list is filled and its first entry
 * played. Each play requests that video's detail, and the video LiveData observer then starts the
 * player. The highlighted row is tracked in oldVideo, the collect state in isCollect (seeded from
 * the stored "collection" list), and all playback is released when the fragment pauses.
 */
package com.calnobex.document.ui.video

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.constants.allClassImages
import com.calnobex.document.constants.allResItems
import com.calnobex.document.entities.ItemData
import com.calnobex.document.entities.VideoListData
import com.calnobex.document.recycler.GridItemDecoration
import com.calnobex.document.recycler.RecyclerAdapter
import com.calnobex.document.recycler.SpacesItemDecoration
import com.calnobex.document.recycler.deployAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoFragment : BaseFragment() {

    override fun getTitle() = getString(R.string.title_video)

    override fun getLayout() = R.layout.video_fragment

    /**
     * Falls back to an empty string when the fragment was opened without a "pid" argument, so the
     * model calls below still run with that value.
     */
    private val pid: String by lazy {
        arguments?.getString("pid") ?: ""
    }

    private val model by viewModel<VideoViewModel>()

    private lateinit var videoAdapter: RecyclerAdapter<VideoItem>

    /**
     * Index of the row currently drawn in the highlight color; initialVideoPlay greys it out
     * before moving the highlight, so it starts at row 0.
     */
    private var oldVideo = 0

    private var isCollect = false

    override fun initialView() {
        toolbar?.run {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        model.obtainVideoList(pid)
        requireView().findViewById<RecyclerView>(R.id.videoRecyclerView)
            .addItemDecoration(SpacesItemDecoration(30, 0))
        videoAdapter = requireView().findViewById<RecyclerView>(R.id.videoRecyclerView).deployAdapter(R.layout.item_video, BR.videoItem) {
            setLayoutManger(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            onItemClick { _, item, position ->
                initialVideoPlay(position, item)
            }
        }
        requireView().findViewById<TextView>(R.id.collectTextView).setOnClickListener {
            // Flips the local flag first, so the icon, text color and the value sent to
            // model.collection all reflect the new state.
            isCollect = !isCollect
            if (isCollect) {
                setDrawableTop(requireView().findViewById(R.id.collectTextView), R.drawable.icon_sel_shoucang)
                requireView().findViewById<TextView>(R.id.collectTextView).setTextColor(Color.parseColor("#FF4D4C"))
            } else {
                setDrawableTop(requireView().findViewById(R.id.collectTextView), R.drawable.icon_nor_shoucang)
                requireView().findViewById<TextView>(R.id.collectTextView).setTextColor(Color.parseColor("#CACACA"))
            }
            model.collection(isCollect, pid)
        }
        requireView().findViewById<RecyclerView>(R.id.recommendRecyclerView)
            .addItemDecoration(GridItemDecoration(resources.getDimensionPixelSize(R.dimen.interval), 2))

        requireView().findViewById<RecyclerView>(R.id.recommendRecyclerView).deployAdapter(R.layout.item_vertical, BR.itemData) {
            setLayoutManger(GridLayoutManager(context, 2))
            // Takes the first four entries of a shuffled copy, so allResItems needs at least four
            // items; each picked entry gets a random image from allClassImages before display.
            setDataList(
                allResItems
                .shuffled()
                .subList(0, 4)
                .map {
                    it.imageRes = allClassImages.random()
                    return@map it
                }
                .toMutableList()
            )
            // Navigates to this same destination with the tapped item's pid, opening a fresh video
            // page for it.
            onItemClick { _, item, _ ->
                findNavController().navigate(R.id.action_videoFragment_self, bundleOf("pid" to item.pid))
            }
        }

        // Runs in a coroutine, so the collect icon may switch to the selected state after the view
        // is already shown.
        initialCollect(pid)

        model.history(pid)
    }

    override fun initialSubscribe() {
        model.videosList.observe(viewLifecycleOwner) {
            // The empty check matters: initialVideoList plays list.first() and indexes dataList,
            // both of which fail on an empty list.
            if (it.isNotEmpty()) {
                initialVideoList(it)
            }
        }
        model.video.observe(viewLifecycleOwner) {
            // Plays the URL from the detail response with an empty title; this fires once per
            // obtainVideoDetail result.
            requireView().findViewById<JzvdStd>(R.id.jzvdStd).setUp(it.data, "")
            requireView().findViewById<JzvdStd>(R.id.jzvdStd).startVideo()
        }
    }

    private fun initialVideoList(videos: List<VideoListData.VideoDetail>) {
        // Rows are numbered from 1, and the title falls back from desc to title to a fixed label
        // when blank. Only row 0 starts with the highlight color, matching oldVideo's initial 0.
        val list = videos.mapIndexed { index, detail ->
            VideoItem(
                (index + 1).toString(),
                detail.desc.ifBlank { detail.title.ifBlank { "视频" } },
                "13.1万人观看",
                if (index == 0) "#0490ED" else "#CCCCCC",
                detail.vid,
            )
        }
        videoAdapter.dataList.clear()
        videoAdapter.dataList.addAll(list)
        videoAdapter.notifyDataSetChanged()
        initialVideoPlay(0, list.first())
    }

    /**
     * 播放视频
     */
    internal fun initialVideoPlay(position: Int, videoItem: VideoItem) {
        model.obtainVideoDetail(videoItem.vid)
        requireView().findViewById<TextView>(R.id.titleTextView).text = videoItem.title
        requireView().findViewById<TextView>(R.id.subTitleTextView).text = videoItem.subTitle
        // Greys the old row, then colors the new one. When position equals oldVideo (e.g. both 0),
        // the row ends up highlighted, and both notifies redraw the same item.
        videoAdapter.dataList[oldVideo].setTextColor("#CCCCCC")
        videoAdapter.dataList[position].setTextColor("#0490ED")
        videoAdapter.notifyItemChanged(position)
        videoAdapter.notifyItemChanged(oldVideo)
        oldVideo = position
    }

    /**
     * 初始化收藏信息
     *
     * @param pid 视频的id
     */
    private fun initialCollect(pid: String) = lifecycleScope.launch {
        // Only a matching stored entry changes the UI. With no match, the unselected defaults from
        // the layout and isCollect = false remain.
        quick.decodeList<ItemData>("collection")
            .firstOrNull { it.pid == pid }
            ?.run {
                setDrawableTop(requireView().findViewById(R.id.collectTextView), R.drawable.icon_sel_shoucang)
                requireView().findViewById<TextView>(R.id.collectTextView).setTextColor(Color.parseColor("#FF4D4C"))
                isCollect = true
            }
    }

    /**
     * 设置顶部图标
     *
     * @param textView 设置的文本控件
     * @param image 图片资源
     */
    private fun setDrawableTop(textView: TextView, @DrawableRes image: Int) {
        val drawable = resources.getDrawable(image, null)
        // setCompoundDrawablesRelative draws with the drawable's existing bounds, so without this
        // the icon would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.setCompoundDrawablesRelative(null, drawable, null, null)
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases every Jzvd player so video does not keep playing after the page is
        // left or backgrounded.
        Jzvd.releaseAllVideos()
    }
}
