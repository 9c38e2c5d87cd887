package app.errors

import android.content.Intent
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Runs the third-party login flow; on success the customer is stored before MainActivity starts
 * and this activity finishes, so the stored data is in place first.
 */
suspend fun MultipleLoginActivity.ThirdLoginFlow2(params: Map<String, String>) {
    viewModel.thirdLogin(params)
        .flowOn(Dispatchers.IO)        // Chuyển coroutine sang Dispatchers.IO (chủ yếu phục vụ I/O operations, không chiếm CPU nhiều)
        .catch {
            // Khi có lỗi xảy ra trong quá trình collect flow
            showProgress(false)       // Ẩn progress dialog (nếu có)
            // catch only sees upstream errors, so an exception thrown inside collect below is not
            // reported here.
            errorSnackBar(it.message) // Hiển thị snackbar thông báo lỗi
        }
        .onCompletion {
            // Khi flow hoàn thành (dù lỗi hay không)
            showProgress(false)       // Ẩn progress dialog
        }
        .collect { result ->
            // Xử lý kết quả thành công khi flow phát ra dữ liệu
            if (result.success == true) {
                // Lưu thông tin khách hàng vào dataStoreManager
                result.resultObj ?.let { customer ->
                    dataStoreManager.setCustomerInfo(customer)
                    // A successful result with a null resultObj does nothing: no navigation and no
                    // error shown.
                    startActivity(Intent(this@ThirdLoginFlow2, MainActivity::class.java))
                    finish()
                }
            } else {
                // Hiển thị lỗi từ API
                errorSnackBar(result.errors)
            }
        }
}
