/*
 * Holds one browser tab's state: fixed ids and tag, a changeable URL, title and icon string, and
 * flags for whether the tab is selected and in privacy mode.
 */
package app.model

data class WebTabBean(@JvmField val id: Long,
                      @JvmField val webId: Long,
                      @JvmField val tag: String,
                      @JvmField var url: String,
                      @JvmField var title: String,
                      @JvmField var iconBit: String,
                      /**
                       * 是否被选中
                       */
                      @JvmField var isSelected: Boolean,
                      /**
                       * 是否切换成隐私模式
                       */
                      @JvmField var isPrivacyMode: Boolean
)
