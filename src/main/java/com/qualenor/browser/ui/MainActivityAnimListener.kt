/*
 * Drives the tab-overview animations: each animator update reads the progress and writes
 * positions, sizes, alphas or colors straight onto activity.binding. The geometry comes from
 * activity fields that must be set before the animator starts: itemLocation, cardX/cardY,
 * cardWidth/cardHeight, widthDiff/heightDiff, offsetX/offsetY, targetX/targetY, minScale/maxScale,
 * dp24/dp58 and fromColor/toColor. Modes 0 and 3 fade the toast, and 1, 2 and 4 move and resize a
 * fake tab card over the tab list. Modes 5 and 6 size the delete controls, while 7 and the final
 * branch cross-fade between the normal and private tab lists.
 */
package com.qualenor.browser.ui

import android.animation.ValueAnimator

/**
 * mode is fixed per listener; any value outside 0–7 takes the final branch.
 */
class MainActivityAnimListener(val activity: MainActivity, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // 只在用到时读取，颜色渐变的分支不读取animatedValue
        val value by lazy { valueAnimator.animatedValue as Float }
        val binding = activity.binding
        // Branches 0–6 read value, so their animator must yield Float values or the cast throws on
        // first use.
        when(mode) {
            0 -> {
                // Alpha follows the animated value directly, so the animator's range decides
                // whether the toast fades in or out.
                binding.toastLayout.alpha = value
            }
            1 -> {
                //缩略图的位移和缩放
                val x = activity.itemLocation[0] * value
                binding.fakeTabContent.x = x
                val y = activity.itemLocation[1] * value
                binding.fakeTabContent.y = y
                binding.fakeTabContent.layoutParams.width = (binding.rootLayout.width - activity.widthDiff * value).toInt()
                binding.fakeTabContent.layoutParams.height = (binding.rootLayout.height - activity.heightDiff * value).toInt()
                binding.fakeTabContent.requestLayout()
                binding.fakeWebBitmap.layoutParams.width = binding.fakeTabContent.layoutParams.width
                // The bitmap takes the card's width, and its height follows the targetY to targetX
                // proportion.
                binding.fakeWebBitmap.layoutParams.height = binding.fakeWebBitmap.layoutParams.width * activity.targetY /activity.targetX
                binding.fakeWebBitmap.requestLayout()
                binding.fakeBg.alpha = value
                binding.fakeTitleBg.alpha = value
                // imageAlpha takes 0–255, so the 0–1 value is scaled, e.g. 0.5 gives 127.
                binding.fakeTabIcon.imageAlpha = (value * 255).toInt()
                binding.fakeTabName.alpha = value
                binding.fakeTabClose.alpha = value
                // The tab list scales from 1 − minScale at value 0 up to 1 at value 1. With
                // minScale 0.1 that runs from 0.9 to 1.0, and its alpha follows the same shape
                // with maxScale.
                val bodyScale = activity.minScale * value + (1f - activity.minScale)
                binding.tabListContent.scaleX = bodyScale
                binding.tabListContent.scaleY = bodyScale
                val alphaScale = activity.maxScale * value + (1f - activity.maxScale)
                binding.tabListContent.alpha = alphaScale
            }
            2 -> {
                // Mode 2 runs the card the other way. It starts at cardX/cardY at card size when
                // value is 0 and reaches the origin, grown by widthDiff and heightDiff, at value
                // 1, while the overlays fade out.
                val translationValue = 1f - value
                //缩略图的位移和缩放
                val x = activity.cardX * translationValue
                binding.fakeTabContent.x = x
                val y = activity.cardY * translationValue
                binding.fakeTabContent.y = y
                binding.fakeTabContent.layoutParams.width = (activity.cardWidth + activity.widthDiff * value).toInt()
                binding.fakeTabContent.layoutParams.height = (activity.cardHeight + activity.heightDiff * value).toInt()
                binding.fakeTabContent.requestLayout()
                binding.fakeWebBitmap.layoutParams.width = binding.fakeTabContent.layoutParams.width
                binding.fakeWebBitmap.layoutParams.height = binding.fakeWebBitmap.layoutParams.width * activity.targetY /activity.targetX
                binding.fakeWebBitmap.requestLayout()
                binding.fakeBg.alpha = translationValue
                binding.fakeTitleBg.alpha = translationValue
                binding.fakeTabIcon.imageAlpha = (translationValue * 255).toInt()
                binding.fakeTabName.alpha = translationValue
                binding.fakeTabClose.alpha = translationValue
                // Scale and alpha fall from 1 toward 1 − minScale and 1 − maxScale, the reverse of
                // mode 1.
                val bodyScale = 1f - activity.minScale * value
                binding.tabListContent.scaleX = bodyScale
                binding.tabListContent.scaleY = bodyScale
                val alphaScale = 1f - activity.maxScale * value
                binding.tabListContent.alpha = alphaScale
            }
            3 -> {
                binding.toastLayout.alpha = value
            }
            4 -> {
                // Mode 4 moves like mode 2, but the card starts at 60% of cardHeight and grows by
                // offsetX/offsetY instead of widthDiff/heightDiff.
                val translationValue = 1f - value
                val x = activity.cardX * translationValue
                binding.fakeTabContent.x = x
                val y = activity.cardY * translationValue
                binding.fakeTabContent.y = y
                val params = binding.fakeTabContent.layoutParams
                val sWidth = activity.cardWidth + activity.offsetX * value
                val sHeight = activity.cardHeight * 0.6f + activity.offsetY * value
                params.width = sWidth.toInt()
                params.height = sHeight.toInt()
                // Assigning layoutParams through the setter requests layout itself, so no separate
                // requestLayout call follows.
                binding.fakeTabContent.layoutParams = params
                val param2 = binding.fakeWebBitmap.layoutParams
                param2.width = sWidth.toInt()
                param2.height = param2.width * activity.targetY /activity.targetX
                binding.fakeWebBitmap.layoutParams = param2
                binding.fakeBg.alpha = translationValue
                binding.fakeTitleBg.alpha = translationValue
                binding.fakeTabIcon.imageAlpha = (translationValue * 255).toInt()
                binding.fakeTabName.alpha = translationValue
                binding.fakeTabClose.alpha = translationValue
                val bodyScale = 1f - activity.minScale * value
                binding.tabListContent.scaleX = bodyScale
                binding.tabListContent.scaleY = bodyScale
                val alphaScale = 1f - activity.maxScale * value
                binding.tabListContent.alpha = alphaScale
            }
            5 -> {
                // The delete icon shrinks from dp24 to 80% of it. With dp24 at 72 px, that gives
                // 72 at value 0, 64 at 0.5 (64.8 truncated) and 57 at 1.
                val deleteWith = activity.dp24.times((1 - 0.2f * value)).toInt()
                binding.deleteIcon.layoutParams.width = deleteWith
                binding.deleteIcon.layoutParams.height = deleteWith
                binding.deleteIcon.requestLayout()
                binding.deleteTip.layoutParams.width = (activity.dp58 * value).toInt()// 宽度从0到原始宽度
                binding.deleteTip.requestLayout()
            }
            6 -> {
                // 0.8 − (−0.2)·value equals 0.8 + 0.2·value, so the icon grows back from 80% to
                // full dp24, undoing mode 5.
                val deleteWith = activity.dp24.times((0.8 - (-0.2f) * value)).toInt()
                binding.deleteIcon.layoutParams.width = deleteWith
                binding.deleteIcon.layoutParams.height = deleteWith
                binding.deleteIcon.requestLayout()
                binding.deleteTip.layoutParams.width = ((1f - value) * activity.dp58).toInt()// 宽度从原始宽度到0
                binding.deleteTip.requestLayout()
            }
            7 -> { //用于切换无痕时的背景和父页面动画
                // This branch uses animatedFraction, so the animator's own values play no part.
                // The color runs from toColor to fromColor while the private list fades out and
                // the normal list fades in.
                val color = activity.argbEvaluator.evaluate(valueAnimator.animatedFraction, activity.toColor, activity.fromColor) as Int // 在颜色1和颜色2之间渐变
                binding.rootLayout.setBackgroundColor(color)
                binding.privacyTabRecycler.alpha = 1 - valueAnimator.animatedFraction
                binding.tabListRecycler.alpha = valueAnimator.animatedFraction
                val viewModel = activity.viewModel
                if (viewModel != null) {
                    // The empty placeholder fades in only when a viewModel exists and it has no
                    // normal tabs. Otherwise its alpha is left unchanged.
                    if (viewModel.getNormalTabs().isEmpty()) {
                        binding.emptyLayout.alpha = valueAnimator.animatedFraction
                    }
                }
            }
            else -> {//用于切换无痕时的背景和父页面动画

                // This mirrors mode 7: color from fromColor to toColor, normal list out, private
                // list in. The placeholder fades in only when there are no private tabs.
                val color = activity.argbEvaluator.evaluate(valueAnimator.animatedFraction, activity.fromColor, activity.toColor) as Int // 在颜色1和颜色2之间渐变
                binding.rootLayout.setBackgroundColor(color)
                binding.tabListRecycler.alpha = 1 - valueAnimator.animatedFraction
                binding.privacyTabRecycler.alpha = valueAnimator.animatedFraction
                val viewModel = activity.viewModel
                if (viewModel != null) {
                    if (viewModel.getPrivateTabs().isEmpty()) {
                        binding.emptyLayout.alpha = valueAnimator.animatedFraction
                    }
                }
            }
        }
    }
}
