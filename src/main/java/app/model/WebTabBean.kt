package app.model

/**
 * A data class, so equality and hashCode cover every field, including the mutable isSelected and
 * isPrivacyMode flags.
 */
data class WebTabBean(val id: Long,
                      val webId: Long,
                      val tag: String,
                      var url: String,
                      var title: String,
                      var iconBit: String,
                      /**
                       * 是否被选中
                       */
                      var isSelected: Boolean,
                      /**
                       * 是否切换成隐私模式
                       */
                      var isPrivacyMode: Boolean
)
