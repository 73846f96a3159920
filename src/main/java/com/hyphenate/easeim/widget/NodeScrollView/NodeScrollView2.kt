/*
 * Lets a header LinearLayout scroll away before an embedded RecyclerView continues the motion,
 * always sizing that list to this view's height. onFinishInflate finds both children by id, and
 * onMeasure records the header's height in contentHeight. onNestedPreScroll consumes drags only
 * until scrollY reaches that height, and fling splits its distance between this view and the list
 * at the same edge.
 */
package com.hyphenate.easeim.widget.NodeScrollView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.hyphenate.easeim.R

class NodeScrollView2 : NestedScrollView {

    lateinit var mContext: Context
    /**
     * Set only after super.onMeasure, and zero before the first measure, so scroll and fling
     * handling stay inactive until then.
     */
    var contentHeight = 0
    lateinit var recyclerView: RecyclerView
    lateinit var contentLinearLayout: LinearLayout
    constructor(cn: Context) : super(cn) {
        mContext = cn
    }
    constructor(cn: Context, attrs: AttributeSet) : super(cn, attrs) {
        mContext = cn
    }

    constructor(cn: Context, attrs: AttributeSet, defStyleAttr: Int) : super(cn, attrs, defStyleAttr) {
        mContext = cn
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // These ids must match descendants in the inflated layout, and the list must sit directly
        // in a LinearLayout for the cast below.
        recyclerView = findViewById(R.id.list_view)
        contentLinearLayout = findViewById(R.id.content_ll)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获取嵌套RecyclerView的布局参数
        val layoutParams =recyclerView.layoutParams as LinearLayout.LayoutParams
        // The height is set for every item count, using the value from the previous measure pass
        // since super.onMeasure has not yet run. On the first pass that value is zero.
        layoutParams.height=this.measuredHeight


        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 记录高度
        contentHeight=contentLinearLayout.measuredHeight
    }


    /**
     * 嵌套滑动预处理：头部内容尚未完全滚出时，由当前View先消耗滑动距离，
     * 最多滚动到头部内容的底部。
     */
    override fun onNestedPreScroll(target: View,dx: Int, dy: Int,consumed: IntArray,type: Int,){
        if (scrollY < contentHeight) {
            // 如果头部内容尚未完全滚出，则交由当前View处理
            if (scrollY + dy <= contentHeight) {
                // 当前View处理滑动
                scrollBy(0, dy)
                // 消耗掉ScrollView的滚动距离
                consumed[1] = dy
            } else {
                // 当前View处理滑动
                if (scrollY + dy > contentHeight) {
                    // 只滚动到头部内容底部
                    val top: Int = contentHeight - scrollY
                    // Example: with contentHeight 400, scrollY 390 and dy 30, top is 10, so
                    // consumed[1] becomes 10 and the child keeps the other 20.
                    scrollBy(0, top)
                    // 消耗掉实际滚动的距离
                    consumed[1] = top
                }

            }
        }
    }

    /**
     * 快速滑动处理：头部内容尚未完全滚出时，
     * 若滑动距离不超过头部剩余高度，则交由ScrollView处理；
     * 否则ScrollView只滚动到头部底部，剩余距离换算成速度交给RecyclerView。
     */
    override fun fling(velocityY: Int) {

        val distance=FlingUtil.getDistanceByVelocity(mContext,velocityY)
        // 头部内容尚未完全滚出时才处理
        if (scrollY < contentHeight) {
            // Example: with contentHeight 300, scrollY 0 and distance 200, the whole fling stays
            // here. With distance 450, this view gets the velocity for 300 and the list gets the
            // velocity for 150.
            if (scrollY+distance <= contentHeight) {
                super.fling(velocityY)
            } else if (scrollY + distance > contentHeight) {
                // 给ScrollView设置滚动距离
                val top = contentHeight - scrollY
                // 获ScrollView给定距离对应的初速度
                var v1: Int = FlingUtil.getVelocityByDistance(mContext, top.toDouble())
                // 判断ScrollView的滑动方向
                if (velocityY > 0) {
                    // 交由ScrollView处理滚动
                    super.fling(v1)
                } else {
                    // 交由ScrollView处理滚动
                    super.fling(-v1)
                }
                // 给RecyclerView设置滚动距离
                val bottom: Double = distance - top
                // 获取RecyclerView的给定距离对应的初速度
                v1 = FlingUtil.getVelocityByDistance(mContext, bottom)
                if (velocityY > 0) {// RecyclerView处理滚动
                    recyclerView.fling(0, v1)
                } else {// RecyclerView处理滚动
                    recyclerView.fling(0, -v1)
                }

            }
        }
    }

}
