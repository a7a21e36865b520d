package app.model

data class LoadInfo(
    val id: Long,
    val fileName: String?,
    val fileType: String?,
    val date: Long?,
    val url: String?,
    @Volatile
    var count: Long?,
    @Volatile
    var state: String?,
    @Volatile
    var apkPath: String?,
    @Volatile
    var failProgress: Int?,
)
