package app.matchdetail2

import android.content.Context
import com.tt.tosport.R

/**
 * 工厂类，用于创建 ChooseDialog 实例
 */
object OddsBottomSheetFactory {

    /**
     * 创建 ChooseDialog 实例
     * @param dataStr 选项列表
     * @param defaultItem 默认选中项
     * @param selectedIndex 初始选中索引
     * @param onProgressListener 回调
     */
    fun newInstance(
        context: Context,
        dataStr: List<String?>,
        defaultItem: String,
        selectedIndex: Int = -1,
        onProgressListener: (String) -> Unit
    ): ChooseDialog {
        // Options, the default item, the listener and the initial index are set after
        // construction. A selectedIndex of -1 is the default when no index is given.
        return ChooseDialog(context, R.style.HomeOddsBottomSheet).apply {
            list = dataStr.filterNotNull()
            this.defaultItem = defaultItem
            this.onProgressListener = { label, _ -> onProgressListener(label) }
            this.selectedIndex = selectedIndex
        }
    }
}
