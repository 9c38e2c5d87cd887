/*
 * Runs the support chat screen. A shared tracker set keeps one live instance. The screen connects
 * through MessagesViewModel on create and on every resume, renders the view model's chatItems
 * through ChatAdapter, and sends text or images from the photo picker or the camera. Each image
 * selected for upload gets a placeholder message id from the view model, and ImageUploadSystem
 * events reach dispatchImageMessage only when their token is one of that batch's ids. The camera's
 * temporary uri and file survive recreation through the saved state bundle. They are deleted when
 * capture fails, when no upload starts, or when the screen finishes. Opening the action panel
 * hides the keyboard, and typing, focusing the input or scrolling the list hides the panel.
 */
package com.tt.tosport.ui.messages

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityCustomerServiceChatBinding
import com.tt.tosport.dialog.TipsDialog
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.messages.data.ChatItem
import app.network.ReviewStore
import app.network.CustomerServiceTracker
import app.home.MultiScrollListener
import app.network.AppConfig
import app.session.UserSession
import app.util.ViewUtils
import com.tt.tosport.ui.messages.adapter.ChatAdapter
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Customer-support chat with text and image sending.
 */
class CustomerServiceChatActivity : BaseActivity() {

    lateinit var binding: ActivityCustomerServiceChatBinding
    lateinit var chatAdapter: ChatAdapter
    var tipsDialog: TipsDialog? = null
    /**
     * Set by every text send, resend and image upload, and never reset in this class. Once it is
     * true, every list update scrolls to the bottom, not only incoming messages.
     */
    var userSentMessage = false
    /**
     * Set just before the camera launches and cleared in its result callback. onSaveInstanceState
     * also keeps it, so a recreated screen can still find the capture.
     */
    private var cameraUri: Uri? = null
    private var cameraFile: File? = null
    var dialog: Dialog? = null

    val viewModel: MessagesViewModel by viewModels()
    /**
     * Message ids of image uploads started on this screen. cancelSendingImage acts only on ids
     * found here.
     */
    private val pendingImageUploads = mutableSetOf<String>()
    /**
     * Task ids returned by ImageUploadSystem.upload, collected across every batch.
     * cancelSendingImage cancels all of them.
     */
    private val pendingUploadKeys = mutableSetOf<String>()

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // A successful capture hands the file to uploadImages, which takes over deleting it.
            // If the uri was lost, only the file is deleted. Both fields are cleared afterwards,
            // so the next capture starts fresh.
            cameraUri?.let { uri -> uploadImages(listOf(uri), cameraFile) } ?: cameraFile?.let { ImageCompressor.deleteFile(it) }
        } else {
            cameraFile?.let { ImageCompressor.deleteFile(it) }
        }
        cameraUri = null
        cameraFile = null
    }

    /**
     * If the user cancels, the picker returns an empty list, and uploadImages returns without
     * doing anything.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uris ->
        uploadImages(uris, null)
    }

    private val getContentLauncher = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        uploadImages(uris, null)
    }

    companion object {
        /**
         * Cap per batch, applied after removing duplicates. Any selections beyond nine are
         * dropped.
         */
        private const val MAX_SELECTED_IMAGES = 9
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looks for another instance that is neither finishing nor destroyed. The lock guards the
        // shared set, which onCreate and onDestroy both change.
        val hasOpenSupportChat = synchronized(CustomerServiceTracker.lock) {
            CustomerServiceTracker.openActivities.any { it !== this && !it.isFinishing && !it.isDestroyed }
        }
        // 如果客服 Activity 已经存在其他实例，直接关闭当前实例
        if (hasOpenSupportChat) {
            // This instance returns before it registers in the tracker or inflates the binding.
            // onDestroy reads neither binding nor chatAdapter, so the early finish reaches no
            // uninitialized lateinit field.
            finish()
            return
        }

        synchronized(CustomerServiceTracker.lock) {
            CustomerServiceTracker.openActivities.add(this)
        }

        binding = ActivityCustomerServiceChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A retry question the system restored resends its message through this screen again.
        (supportFragmentManager.findFragmentByTag("TipsDialog") as? TipsDialog)?.let {
            tipsDialog = it
            // The listener is not restored together with the fragment. It is reattached here with
            // the message id kept in the dialog's arguments.
            it.tipsDialogListener = ChatRetryCallback(this, it.requireArguments().getLong("msgLocalId"))
        }

        // 恢复 Camera 临时数据
        cameraUri = savedInstanceState?.getString("state_camera_uri")?.let(Uri::parse)
        // These keys match onSaveInstanceState. On a fresh start the bundle is null, and both
        // fields stay null.
        cameraFile = savedInstanceState?.getString("state_camera_file")?.let(::File)

        // The content draws behind the system bars. The insets listener below reacts to the
        // keyboard appearing.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding.toolbar.txtToolBarTitle.text = getString(R.string.str_support_messages)

        binding.toolbar.imgBack.setOnClickListener {
            // The back arrow disconnects before finishing. System back only finishes, leaving the
            // disconnect to onStop and onDestroy.
            viewModel.disconnectSupportChat()
            finish()
        }
        binding.toolbar.txtMenu.visibility = View.GONE

        onBackPressedDispatcher.addCallback(this) {
            // System back first closes an open action panel, and only a second press leaves the
            // screen.
            if (binding.actionPanel.visibility == View.VISIBLE) {
                hideActionPanel()
            } else {
                finish()
            }
        }

        chatAdapter = ChatAdapter(
            emptyList(),
            // 重发失败的消息
            onFailedClick = { messageId ->
                userSentMessage = true
                viewModel.resendFailedCustomerMessage(messageId)
            },

            onImageClick = { image ->
                hideActionPanel()
                CustomerChatImagePreviewActivity.start(
                    this@CustomerServiceChatActivity,
                    image.messageUrl,
                    image.drawableRes
                )
            }
        )
        binding.rvChat.apply {
            layoutManager = LinearLayoutManager(this@CustomerServiceChatActivity)
            adapter = chatAdapter
            // Scrolling up to the top pages in older messages.
            addOnScrollListener(MultiScrollListener(this@CustomerServiceChatActivity, 3))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Any vertical movement of the list closes the action panel.
                    if (dy != 0) {
                        hideActionPanel()
                    }
                }
            })
        }

        // 生命周期绑定 StateFlow collect
        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED and restarts when it
            // returns, so adapter updates pause in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chatItems.collect { items ->
                    chatAdapter.submitList(items){
                        // This callback runs after the diff is committed, so itemCount already
                        // includes the new items when goEndChat reads it.
                        handleHistoryScroll(items)
                    }
                }
            }
        }
        binding.etInput.setHorizontallyScrolling(false)
        // The input wraps its text and grows to at most 10 lines.
        binding.etInput.maxLines = 10
        binding.etInput.setOnClickListener { hideActionPanel() }
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) hideActionPanel()
        }
        binding.etInput.addTextChangedListener { text ->
            binding.btnSend.isEnabled = !text?.toString().isNullOrBlank()
            // Any non-empty text, including whitespace, closes the panel, but only non-blank text
            // enables send.
            if (!text.isNullOrEmpty()) hideActionPanel()
        }

        binding.btnSend.setOnClickListener { sendTextMessage() }
        binding.btnPickImage.setOnClickListener { toggleActionPanel() }
        binding.btnActionPhoto.setOnClickListener {
            hideActionPanel()
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.btnActionShooting.setOnClickListener {
            hideActionPanel()
            launchCameraCapture()
        }

        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEND) {
                sendTextMessage()
                true
            } else {
                false
            }
        }

        // 键盘弹起通知
        val rootLayout = binding.linBottomInput
        // Whenever the keyboard is visible, the list smooth-scrolls to its last item. The insets
        // are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _: View, insets: WindowInsetsCompat ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (imeVisible) {
                // go to bottom
                goEndChat(true)
            }
            insets
        }
        // Requests an insets pass right away, so the listener runs once after setup without
        // waiting for a change.
        ViewCompat.requestApplyInsets(binding.linBottomInput)

        lifecycleScope.launch {
            // Pending messages are flushed each time readyToSend emits true. This collector is not
            // bound to STARTED and runs until the screen is destroyed.
            viewModel.readyToSend.collectLatest { ready ->
                if (ready) viewModel.flushPendingMessages()
            }
        }

        lifecycleScope.launch {
            viewModel.isHistoryLoading.collect { loading ->
                if (loading) {
                    // 拉取历史消息前显示 loading
                    dialog = Loading.show(this@CustomerServiceChatActivity, true)
                } else {
                    // Once loading ends, the dialog stays up another 1.5 s before it is dismissed.
                    delay(1500)
                    dialog?.dismiss()
                }
            }
        }

        // The stored user id is trimmed and passed to AppConfig only when it is non-empty. The
        // same steps and connectSupportChat run again in onResume, so a first launch calls connect
        // twice.
        UserSession.userId = ReviewStore.getInstance(this).get("userId").trim()
        if (UserSession.userId.isNotEmpty()) {
            AppConfig.setUserId(UserSession.userId)
        }
        viewModel.connectSupportChat()
    }

    /**
     *  列表刷新后按需滚动到底部
     */
    private fun handleHistoryScroll(items: List<ChatItem>){
        if (items.isNotEmpty()) {
            val chatItem = items[items.size - 1]
            // Scrolls when the newest item is incoming, or when the user has sent anything. For
            // example, a history load that ends with an outgoing message before the user sends
            // anything leaves the scroll position alone.
            if (chatItem is ChatItem.Incoming || userSentMessage) {
                goEndChat(true)
            }
        }
    }

    private fun cancelSendingImage(messageId: String) {
        // Ids not started on this screen are ignored. For a known id, the view model drops both
        // the pending upload and the placeholder message.
        if (pendingImageUploads.contains(messageId)) {
            pendingImageUploads.remove(messageId)
            pendingUploadKeys.forEach(ImageUploadSystem::cancelTask)
            viewModel.removePendingCustomerUpload(messageId)
            viewModel.removeCustomerMessageById(messageId)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 更新 Activity 的 intent
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // 重新连接客服聊天
        UserSession.userId = ReviewStore.getInstance(this).get("userId").trim()
        if (UserSession.userId.isNotEmpty()) {
            AppConfig.setUserId(UserSession.userId)
        }
        viewModel.connectSupportChat()
    }

    private fun launchCameraCapture() {
        hideActionPanel()
        // Any exception in this block, including one from launching the camera, takes the
        // onFailure path. The cache file is deleted and both fields are cleared, so the result
        // callback and saved state see nothing stale.
        runCatching {
            val file = File(cacheDir, "chatroom_camera_${System.currentTimeMillis()}.jpg")
            // The authority is the package name plus ".fileprovider". It must match a FileProvider
            // declared with that authority, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                this,
                packageName + ".fileprovider",
                file
            )
            // Both fields are set before launch, so the result callback and onSaveInstanceState
            // can read them while the camera is open.
            cameraUri = uri
            cameraFile = file
            takePictureLauncher.launch(uri)
        }.onFailure { e ->
            cameraFile?.let { ImageCompressor.deleteFile(it) }
            cameraUri = null
            cameraFile = null
            Log.e("CustomerChat", "launchCameraCapture fail: " + e.message)
            ViewUtils.showToast(this, getString(R.string.error_no_internet))
        }
    }

    fun sendTextMessage() {
        val text = binding.etInput.text?.toString().orEmpty()
        if (!text.isBlank()) {
            userSentMessage = true
            viewModel.sendCustomerMessage(text)
            // Clearing the input fires the text listener, which disables the send button again.
            binding.etInput.text?.clear()
        }
    }

    private fun toggleActionPanel() {
        val panel = binding.actionPanel
        val shouldShow = panel.visibility != View.VISIBLE
        panel.visibility = if (shouldShow) View.VISIBLE else View.GONE
        val insetsController = WindowCompat.getInsetsController(window, binding.etInput)
        // Showing the panel hides the keyboard and jumps to the bottom after the next layout pass.
        // Hiding the panel opens the keyboard.
        if (shouldShow) {
            insetsController.hide(WindowInsetsCompat.Type.ime())
            binding.rvChat.post { goEndChat(false) }
        } else {
            insetsController.show(WindowInsetsCompat.Type.ime())
        }
    }

    private fun hideActionPanel() {
        binding.actionPanel.visibility = View.GONE
    }

    private fun goEndChat(smooth: Boolean) {
        // With an empty list there is nothing to scroll to. The non-smooth branch jumps without
        // animation.
        if (chatAdapter.itemCount <= 0) return
        if (smooth) {
            binding.rvChat.smoothScrollToPosition(chatAdapter.itemCount - 1)
        } else {
            (binding.rvChat.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(chatAdapter.itemCount - 1, Int.MIN_VALUE)
        }
    }

    fun uploadImages(items: List<Uri>, cameraFileRef: File?) {
        // For example, 12 uris with 2 duplicates leave 10 distinct ones, and only the first 9 are
        // uploaded.
        val targets = items.distinct().take(MAX_SELECTED_IMAGES)
        if (targets.isEmpty()) {
            // Nothing to upload, so only the camera file, if any, is cleaned up.
            cameraFileRef?.let { ImageCompressor.deleteFile(it) }
            return
        }
        userSentMessage = true
        // One placeholder message per target. zip pairs uris and ids by position, and if the two
        // lists differ in length, the surplus is skipped.
        val messageIds = viewModel.beginCustomerImageUploads(targets.map { it.toString() })
        pendingImageUploads.addAll(messageIds)
        val messageIdSet = messageIds.toSet()
        val taskIds = mutableListOf<String>()
        // 标记拍照临时文件是否已删除，保证只删除一次
        val cameraFileReleased = AtomicReference<Boolean>()

        lifecycleScope.launch {
            try {
                targets.zip(messageIds).forEach { (uri, messageId) ->
                    val taskId = runCatching {
                        // Events carry the message id as imageUploadToken. Each branch below
                        // ignores tokens from other batches by checking messageIdSet.
                        ImageUploadSystem.upload(
                            context = this@CustomerServiceChatActivity,
                            sourceUri = uri,
                            scope = lifecycleScope,
                        ) { event ->
                            when (event) {
                                is ImageUploadEvent.Progress,
                                is ImageUploadEvent.RequestAuthorization -> {
                                    // 进度事件这里忽略
                                }
                                is ImageUploadEvent.Completed -> {
                                    if (event.imageUploadToken in messageIdSet) {
                                        viewModel.dispatchImageMessage(
                                            token = event.imageUploadToken,
                                            success = true,
                                            imageId = event.imageId,
                                            errorMessage = null
                                        )
                                    }
                                }
                                is ImageUploadEvent.Failure -> {
                                    if (event.imageUploadToken in messageIdSet) {
                                        viewModel.dispatchImageMessage(
                                            token = event.imageUploadToken,
                                            success = false,
                                            imageId = null,
                                            errorMessage = event.reason.trim().ifEmpty { null }
                                        )
                                    }
                                }
                                is ImageUploadEvent.Cancelled -> {
                                    if (event.imageUploadToken in messageIdSet) {
                                        viewModel.dispatchImageMessage(
                                            token = event.imageUploadToken,
                                            success = false,
                                            imageId = null,
                                            errorMessage = getString(R.string.canceled)
                                        )
                                    }
                                }
                            }
                        }
                    }.getOrNull()
                    // If upload throws, it yields no task id, and the message is marked failed at
                    // once with no error text.
                    if (taskId == null) {
                        viewModel.dispatchImageMessage(
                            token = messageId,
                            success = false,
                            imageId = null,
                            errorMessage = null
                        )
                    } else {
                        taskIds += taskId
                    }
                }
                // Task ids are recorded only after every target in the batch has been started.
                pendingUploadKeys.addAll(taskIds)
            } finally {
                // The camera file is deleted here only when no upload started. When at least one
                // started, the file is left for the upload.
                if (taskIds.isEmpty() && cameraFileRef != null && cameraFileReleased.compareAndSet(null, true)) {
                    ImageCompressor.deleteFile(cameraFileRef)
                }
            }
        }.invokeOnCompletion {
            // This also covers a job cancelled before its body runs, where the finally block never
            // executes.
            if (taskIds.isEmpty() && cameraFileRef != null && cameraFileReleased.compareAndSet(null, true)) {
                ImageCompressor.deleteFile(cameraFileRef)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before super, so the values travel with the rest of the state. A null uri or file
        // is stored as null.
        outState.putString("state_camera_uri", cameraUri?.toString())
        outState.putString("state_camera_file", cameraFile?.absolutePath)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Disconnects when the screen finishes. onDestroy disconnects again unconditionally.
        if (isFinishing) {
            viewModel.disconnectSupportChat()
        }
        super.onStop()
    }

    override fun onDestroy() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null

        if (isFinishing) {
            // The camera file is deleted only when finishing. On a configuration change it is kept
            // for the restored uri and file.
            cameraFile?.let { file ->
                ImageCompressor.deleteFile(file)
            }
        }

        synchronized(CustomerServiceTracker.lock) {
            // Unregistering lets a later launch pass the single-instance check in onCreate.
            CustomerServiceTracker.openActivities.remove(this)
        }
        viewModel.disconnectSupportChat()
        super.onDestroy()
    }

    /** Shows a text the chat reports (a failure or notice) as a toast. */
    fun showText(text: String) = ViewUtils.showToast(this, text)

    override fun onNetworkStateChanged(isConnected: Boolean) {
    }
}
