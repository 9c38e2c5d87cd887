package app.errors

import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Runs the third-party login flow; on success the session is stored before the screen closes
 * (MultipleLoginResultCollector), so the stored data is in place first.
 */
class ThirdLoginFlow(
    private val activity: MultipleLoginActivity,
    private val params: Map<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(activity) {
        viewModel.thirdLogin(this@ThirdLoginFlow.params)
            .flowOn(Dispatchers.IO)        // Chuyển coroutine sang Dispatchers.IO (chủ yếu phục vụ I/O operations, không chiếm CPU nhiều)
            .catch {
                // Khi có lỗi xảy ra trong quá trình collect flow
                // catch only sees upstream errors, so an exception thrown inside collect below is not
                // reported here.
                FlowErrorHandler(2, activity)(this, it) // Hiển thị thông báo lỗi
            }
            .onCompletion {
                // Khi flow hoàn thành (dù lỗi hay không)
                progressDialog.dismiss()       // Ẩn progress dialog
            }
            // Xử lý kết quả thành công khi flow phát ra dữ liệu: lưu phiên đăng nhập
            .collect(MultipleLoginResultCollector(activity))
    }
}
