/*
 * A RecyclerView view holder base that checks whether its item is in the visible range of a
 * LinearLayoutManager and whether it is fully shown. The full check runs the range check first,
 * then tests the item's local visible rectangle. Callers must set recyclerView first, or both
 * checks return false. onBind, onScrollStop and onResume each call trackModuleShow, which posts
 * work to the item view's queue.
 */
package com.syvetor.jieya.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var recyclerView: RecyclerView? = null
    var moduleName: String? = null
    var moduleOrder = 0
    private var callOnBindTrackModuleShow = true

    /**
     * 检查itemView是否在recyclerview中可见，即部分可见
     */
    fun checkViewInListVisible():Boolean {
        // With no recycler view or no layout manager, the item counts as not visible.
        val layoutManager = recyclerView?.layoutManager ?: return false
        // GridLayoutManager extends LinearLayoutManager, so grids pass this check; any other
        // manager gives false.
        if (layoutManager is LinearLayoutManager) {
            val visibleFirst: Int = layoutManager.findFirstVisibleItemPosition()
            val visibleLast: Int = layoutManager.findLastVisibleItemPosition()
            val currentPosition: Int = layoutPosition
            val visibleFirstText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visibleFirst
            val visibleLastText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visibleLast
            val currentPositionText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPosition
            // This must come before the range tests: with a last visible position of 5,
            // NO_POSITION (-1) would otherwise pass the next check and return true.
            if (currentPosition == RecyclerView.NO_POSITION) {
                return false
            }
            if (visibleLast > currentPosition) {
                //说明已提前加载出来了，虽然可能未显示在屏幕上
                return true
            }
            // Only reached when currentPosition >= visibleLast, so only currentPosition ==
            // visibleLast passes; e.g. last 8, position 9 gives false.
            if (currentPosition < visibleFirst || currentPosition > visibleLast) {
                return false
            }
            return true
        } else {
            return false
        }
    }

    /**
     * 检查itemView是否完全可见
     */
    fun checkViewFullVisible():Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        //当前view需可见的区域
        val visibleRect = Rect()
        // Returns false when the view is entirely clipped; the rectangle is in the view's own
        // coordinates.
        val localVisible: Boolean = itemView.getLocalVisibleRect(visibleRect)
        val localVisibleText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVisible
        if (localVisible) {
            val height: Int = visibleRect.height()
            val bottomText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visibleRect.bottom
            val measuredHeight: Int = itemView.measuredHeight
            val measuredHeightText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // Only the bottom edge is compared: with height 200, a bottom of 200 gives true and
            // 150 gives false; an unmeasured view (0) gives false.
            if (measuredHeight > 0 && visibleRect.bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }


    open fun onBind(position: Int) {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        // The posted block runs later on the view's message queue, not during the calling bind,
        // scroll or resume.
        itemView.post {
            val shouldTrack = callOnBindTrackModuleShow
        }
    }


}
