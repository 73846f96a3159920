/*
 * Converts between a fling's starting speed and how far it travels, using one deceleration model
 * in both directions so each function undoes the other up to integer rounding.
 */
package com.hyphenate.easeim.widget.NodeScrollView

import android.content.Context
import android.hardware.SensorManager
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/**
 * 惯性滑动换算：按系统 Scroller 的减速曲线，把初速度换算成滑动距离，或把距离换算回初速度。
 */
object FlingUtil {
    private val DECELERATION_RATE = (ln(0.78) / ln(0.9))
    private const val INFLEXION = 0.35

    private fun physicalCoeff(context: Context): Double {
        val ppi = context.resources.displayMetrics.density * 160.0
        return SensorManager.GRAVITY_EARTH * 39.37 * ppi * 0.84 * ViewConfiguration.getScrollFriction()
    }

    /** 初速度对应的滑动距离（像素） */
    fun getDistanceByVelocity(context: Context, velocity: Int): Double {
        if (velocity == 0) return 0.0
        val coeff = physicalCoeff(context)
        // The distance is coeff × (INFLEXION × |v| / coeff) raised to D / (D − 1), where D is
        // DECELERATION_RATE. The sign of the velocity is dropped.
        val l = ln(INFLEXION * abs(velocity) / coeff)
        return coeff * exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l)
    }

    /** 滑动给定距离（像素）所需的初速度 */
    fun getVelocityByDistance(context: Context, distance: Double): Int {
        if (distance <= 0) return 0
        val coeff = physicalCoeff(context)
        val l = ln(distance / coeff) * (DECELERATION_RATE - 1.0) / DECELERATION_RATE
        // This inverts the distance formula. The result is truncated toward zero, and a zero or
        // negative distance gives 0.
        return (exp(l) * coeff / INFLEXION).toInt()
    }
}
