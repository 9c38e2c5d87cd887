/*
 * Holds an expression's name together with an Int identifying its image.
 */
package com.tt.tosport.entity

data class FaceEntity(

    // 表情名称
    val faceName: String,

    // 表情图片
    val faceDrawable: Int

)
