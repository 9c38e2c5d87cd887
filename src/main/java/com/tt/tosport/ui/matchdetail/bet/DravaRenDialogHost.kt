package com.tt.tosport.ui.matchdetail.bet

/**
 * 购物车弹窗宿主接口
 */
interface DravaRenDialogHost {

    /** 购物车弹窗当前是否正在显示 */
    fun dravaRenDialogShowing(): Boolean

    /** 显示购物车弹窗 */
    fun showDravaRenDialog(matchId: String)

    /** 购物车弹窗关闭时回调 */
    fun onDravaRenDialogDismissed()
}
