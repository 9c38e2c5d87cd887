package com.tt.tosport.ui.messages

import java.io.File

/** 已准备好的客服聊天图片：本地消息 id 与对应文件。 */
data class PreparedCustomerImage(
    val msgLocalId: String,
    val file: File,
)
