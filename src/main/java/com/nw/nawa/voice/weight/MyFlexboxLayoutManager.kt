/*
 * Converts RecyclerView child layout params into Flexbox layout params so that children carry
 * Flexbox fields. Each branch picks the FlexboxLayoutManager.LayoutParams constructor that matches
 * the incoming type, then sets the same flex values as every other branch.
 */
package com.nw.nawa.voice.weight

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager


class MyFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return when (lp) {
            is RecyclerView.LayoutParams -> FlexboxLayoutManager.LayoutParams(lp).apply {
                // flexGrow 0 with flexShrink 1 lets an item shrink to fit its line but never grow
                // into spare space.
                flexGrow = 0f
                flexShrink = 1f
                alignSelf = -1
                flexBasisPercent = -1f
                maxWidth = 16777215
                maxHeight = 16777215
            }

            is ViewGroup.MarginLayoutParams -> FlexboxLayoutManager.LayoutParams(lp).apply {
                flexGrow = 0f
                flexShrink = 1f
                alignSelf = -1
                flexBasisPercent = -1f
                maxWidth = 16777215
                maxHeight = 16777215
            }

            else -> FlexboxLayoutManager.LayoutParams(lp).apply {
                flexGrow = 0f
                flexShrink = 1f
                alignSelf = -1
                flexBasisPercent = -1f
                maxWidth = 16777215
                maxHeight = 16777215
            }
        }
    }
}
