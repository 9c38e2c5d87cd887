package com.tt.tosport.ui.messages

/** 压缩后体积过大（> [BetSideFormatter.MAX_BYTES]），勿上传。 */
object DravaRenAdapter : CustomerChatImagePrepare.Result()
