package com.tt.tosport.ui.messages

/** 无需上传：解码失败、压缩结果为空等。 */
object PrepareSkippedResult : CustomerChatImagePrepare.Result()
