/*
 * Shows the AI chat for one match and draws lineup images for it. Arguments saved by newInstance
 * are read in onCreate, and onCreateView then builds a list adapter over the shared messages list,
 * so arguments must be read before the view exists. sendMessage sends the question through the two
 * view models and locks the input field. onViewCreated starts the chat's coroutine collectors and
 * observes the chat and remove streams, which grow or shrink that list in place with matching
 * adapter notifications. scrollToLatest keeps at most one delayed scroll job in pendingJob.
 * saveLineupBitmap paints one team's formation on a 300x380 field image, writes it as a PNG to the
 * cache directory and returns the file name.
 */
package com.tt.tosport.ui.matchdetail

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.basketball.match.FunctionObserverAdapter
import app.debugtools.MultiTextWatcher
import app.home.EditorActionListener
import app.home.MultiScrollListener
import app.matchdetail2.AIChatBookmarkLifecycleCollector
import app.matchdetail2.AIChatCreatedRunner
import app.matchdetail2.AIChatCreatedStarter
import app.matchdetail2.AIChatGradeCountCollector
import app.matchdetail2.aIChatHistoryLauncher
import app.matchdetail2.AIChatLifecycleCollector
import app.matchdetail2.AIChatLifecycleCollector2
import app.matchdetail2.AIChatLifecycleCollector3
import app.matchdetail2.AIChatLifecycleCollector4
import app.matchdetail2.AIChatLifecycleLauncher
import app.matchdetail2.AIChatLifecycleLauncher2
import app.matchdetail2.aIChatLiveTextLauncher
import app.matchdetail2.AIChatMatchResultStarter
import app.matchdetail2.AIChatStreamHandler
import app.matchdetail2.AIChatViewCreatedCollector
import app.matchdetail2.ChatBoxViewModelFactory
import app.matchdetail2.ChatFragmentCollectCoroutine
import app.matchdetail2.ChatMessageLaunchCoroutine
import app.matchdetail2.DelayedAction
import app.matchdetail2.MultiActionCallback
import app.matchdetail2.ScrollToBottomRunnable
import app.network.ProgressDialogFactory
import app.ui.callbacks.DispatchClickListener
import app.ui.dialog.PuzzleTouchListener
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentAiChatBinding
import com.tt.tosport.model.PositionPlayer
import com.tt.tosport.response.LineUp
import com.tt.tosport.response.Message
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.matchdetail.adapter.MessageAdapter
import com.tt.tosport.viewmodel.ChatBoxViewModel
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AIChatFragment : BaseFragment() {
    /**
     * 数据绑定
     */
    lateinit var _binding: FragmentAiChatBinding

    /** The binding, under the name the chat's listeners and stream handler use. */
    val binding: FragmentAiChatBinding get() = _binding

    /**
     * 比赛数据操作
     */
    val matchDetailsViewModel: MatchDetailsViewModel by activityViewModels()

    /**
     * 聊天操作
     */
    @get:JvmName("chatBoxViewModel")
    val chatBoxViewModel: ChatBoxViewModel by viewModels(factoryProducer = ChatBoxViewModelFactory(this))

    /** The chat view model, under the getter name the card listeners call. */
    fun getChatBoxViewModel(): ChatBoxViewModel = chatBoxViewModel

    /**
     * These are filled from arguments in onCreate. A missing leagueId, matchId or ads key becomes
     * the string "null", because a null String? still goes through toString(). matchId goes into
     * every request; leagueId, nameZd and nameKd are handed to the adapter in onCreateView.
     */
    var leagueId = ""
    var matchId = ""
    var ads = ""
    var nameZd = ""
    var nameKd = ""
    /**
     * sendMessage sets this to true and nothing in this class sets it back.
     */
    var messageSent = false

    /** True while a question waits for its answer; the cards ask nothing meanwhile. */
    val isMessageSent: Boolean get() = messageSent
    var draftText: String = ""
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: Dialog

    /**
     * 所有消息列表
     */
    val messages = ArrayList<Message.Payload>()

    /**
     * 消息数量变化时添加新项
     */
    fun addMessages(collection: Collection<Message.Payload>) {
        // Returning early on an empty collection avoids a zero-length insert notification. The
        // start position has to be read before addAll: with 4 messages and 3 new ones, rows 4 to 6
        // are reported as inserted.
        if (collection.isEmpty()) return
        val insertPos = messages.size
        messages.addAll(collection)
        msgListingAdapter.notifyItemRangeInserted(insertPos, collection.size)
    }

    /**
     * Same as addMessages for one item: the index is the old size, so the new row is always the
     * last one.
     */
    fun addMessage(message: Message.Payload) {
        val insertPos = messages.size
        messages.add(message)
        msgListingAdapter.notifyItemInserted(insertPos)
    }

    /**
     * Adds the question as a payload built with 1, then an empty payload built with 2 after it.
     * The remove observer in onViewCreated only ever drops a trailing entry whose role is 2.
     */
    fun addMessageWithPlaceholder(text: String) {
        addMessage(Message.Payload(1, text))
        addMessage(Message.Payload(2, ""))
    }

    /**
     * Only the request is sent here, carrying matchId and the text as "content"; nothing is added
     * to messages. Disabling txtMsg and setting messageSent keeps further input and card questions
     * out until the answer arrives.
     */
    fun sendMessage(text: String) {
        val params = HashMap<String, String>()
        params["matchId"] = matchId
        params["content"] = text
        matchDetailsViewModel.requestAiChatHost()
        chatBoxViewModel.fetchItems(params)
        _binding.txtMsg.isEnabled = false
        messageSent = true
    }

    /**
     * AI聊天列表
     */
    lateinit var msgListingAdapter: MessageAdapter

    /**
     * Built in a field initializer with this fragment. It is attached to the list in onCreateView.
     */
    val scrollListener = MultiScrollListener(this, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            leagueId = it.getString("leagueId").toString()
            matchId = it.getString("matchId").toString()
            // A stage that is not an integer string makes toInt throw NumberFormatException, which
            // ends onCreate.
            it.getString("stage", "0").toInt()
            // The two-argument getString returns "" when the key is absent.
            nameZd = it.getString("nameZd", "")
            nameKd = it.getString("nameKd", "")
            ads = it.getString("ads").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAiChatBinding.inflate(inflater, container, false)
        // Turning off the item animator makes inserted and removed rows appear and vanish at once,
        // without animation.
        _binding.recyclerView.itemAnimator = null
        // The adapter holds the same messages list object. Changes made through addMessage and the
        // remove observer are therefore what it shows, as long as each one is followed by a notify
        // call. sportType is read only once, here.
        msgListingAdapter = MessageAdapter(
            messages,
            this,
            this,
            MultiActionCallback(this, 0),
            leagueId,
            nameZd,
            nameKd,
            matchDetailsViewModel.sportType
        )
        _binding.recyclerView.adapter = msgListingAdapter
        // Send starts disabled each time the view is created.
        _binding.imgSend.isEnabled = false
        // The input wraps instead of scrolling sideways and grows to at most three lines;
        // long-press is turned off.
        _binding.txtMsg.apply {
            isLongClickable = false
            setHorizontallyScrolling(false)
            maxLines = 3
            addTextChangedListener(MultiTextWatcher(this@AIChatFragment, 6))
            setOnEditorActionListener(
                EditorActionListener(this@AIChatFragment, 2)
            )
            setOnTouchListener(PuzzleTouchListener(this@AIChatFragment, 2))
        }
        _binding.imgSend.setOnClickListener(DispatchClickListener(this, 1))
        _binding.recyclerView.addOnScrollListener(scrollListener)
        // Shortcuts are requested again every time the view is recreated.
        chatBoxViewModel.getShortcuts()
        return _binding.root
    }

    /**
     * Holds the delayed scroll started by scrollToLatest. It is null when no delay is pending or
     * after the view is destroyed.
     */
    var pendingJob: Job? = null

    override fun onDestroyView() {
        // The delayed scroll is cancelled and the reference cleared, so a later view starts with
        // no stale job. The scroll would otherwise touch the binding of a view that is gone.
        pendingJob?.also { job ->
            job.cancel()
        }
        pendingJob = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The keyboard is hidden only when the fragment becomes hidden and the host is a
        // MatchDetailActivity. Any other host, or a show event, does nothing.
        if (isHidden) {
            val parent = activity
            if (parent !is MatchDetailActivity) return
            parent.hideKeyboard(_binding.txtMsg)
        }
    }
    override fun onPause() {
        super.onPause()
        val parent = activity
        // Pausing under any host other than MatchDetailActivity leaves the keyboard as it is.
        if (parent !is MatchDetailActivity) return
        parent.hideKeyboard(_binding.txtMsg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The AI chat host is also requested on every sendMessage.
        matchDetailsViewModel.requestAiChatHost()
        progressDialog = ProgressDialogFactory.progressDialog(requireActivity())
        // These coroutines run in the fragment's lifecycleScope, not the view's. They are
        // cancelled when the fragment is destroyed, not when only its view is. Each starts in the
        // order written, but they then run concurrently.
        lifecycleScope.launch { AIChatLifecycleCollector(this@AIChatFragment).collect() }
        lifecycleScope.launch { AIChatLifecycleCollector2(this@AIChatFragment).invoke(this) }
        lifecycleScope.launch { AIChatLifecycleCollector3(this@AIChatFragment).collect() }
        lifecycleScope.launch { AIChatViewCreatedCollector(this@AIChatFragment).collect() }
        lifecycleScope.launch { AIChatLifecycleLauncher(this@AIChatFragment).invoke(this) }
        lifecycleScope.launch { AIChatLifecycleLauncher2(this@AIChatFragment)() }
        lifecycleScope.launch { AIChatLifecycleCollector4(this@AIChatFragment) }
        lifecycleScope.launch { AIChatBookmarkLifecycleCollector(this@AIChatFragment).invoke(this) }
        lifecycleScope.launch { aIChatHistoryLauncher(this@AIChatFragment) }
        lifecycleScope.launch { aIChatLiveTextLauncher(this@AIChatFragment) }
        lifecycleScope.launch { AIChatMatchResultStarter(this@AIChatFragment) }
        lifecycleScope.launch { AIChatCreatedRunner(this@AIChatFragment) }
        lifecycleScope.launch { AIChatCreatedStarter(this@AIChatFragment) }
        lifecycleScope.launch { ChatFragmentCollectCoroutine(this@AIChatFragment).run() }
        lifecycleScope.launch { AIChatGradeCountCollector(this@AIChatFragment) }
        // 启动接收到消息的事件
        chatBoxViewModel.chatLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(3, AIChatStreamHandler(this))
        )
        chatBoxViewModel.removeLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(3, delegate = { payload: String? ->
                if (payload != null && payload.isNotEmpty()) {
                    // last() throws NoSuchElementException if messages is empty when a non-empty
                    // payload arrives. Example: if the last entry has role 2 and type "x" and the
                    // payload is "x", that entry is removed at lastIndex. If the type differs,
                    // nothing changes.
                    val lastPayload = messages.last()
                    if (lastPayload.role == 2 && lastPayload.type == payload) {
                        val name = messages.lastIndex
                        messages.removeAt(name)
                        msgListingAdapter.notifyItemRemoved(name)
                    }
                }
            })
        )
    }

    /**
     * 在生命周期作用域内启动消息任务
     */
    fun launchMessageTask(type: Int, text: String) {
        lifecycleScope.launch { ChatMessageLaunchCoroutine(this@AIChatFragment, type, text).run() }
    }

    /**
     * Stores one message of the conversation in the chat history: type 1 the question sent, 0 the
     * assistant's answer once its stream has closed.
     */
    fun startFetchingData(type: Int, text: String) = launchMessageTask(type, text)

    /**
     * 根据事件类型返回 16x16 的事件图标
     */
    fun getEventIcon(eventType: Int): Bitmap {
        // Each call decodes and scales all five drawables to 16x16 without filtering, then returns
        // one of them. The !! throws NullPointerException if a drawable cannot be loaded.
        val circleMatchPlayer = Bitmap.createScaledBitmap(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.svg_status_goal,
                requireActivity().theme
            )!!.toBitmap(), 16, 16, false
        )

        val changePlayer = Bitmap.createScaledBitmap(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.svg_status_change_player,
                requireActivity().theme
            )!!.toBitmap(), 16, 16, false
        )

        val redCard = Bitmap.createScaledBitmap(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.svg_status_red_card,
                requireActivity().theme
            )!!.toBitmap(), 16, 16, false
        )

        val yellowCard = Bitmap.createScaledBitmap(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.svg_status_yellow_card,
                requireActivity().theme
            )!!.toBitmap(), 16, 16, false
        )

        val enterCard = Bitmap.createScaledBitmap(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.svg_status_red_yellow_card,
                requireActivity().theme
            )!!.toBitmap(), 16, 16, false
        )
        // Every type not listed, such as 0 or 4, gets the substitution icon.
        when (eventType) {
            //// 事件类型
            //// 1 进球  2 红牌   3 黄牌  9 两黄变一红
            //// 其余显示换人图标
            1 -> return circleMatchPlayer
            2 -> return redCard
            3 -> return yellowCard
            9 -> return enterCard
            else -> {
                return changePlayer
            }
        }
    }

    /**
     * Any earlier delayed scroll is cancelled first, so only the newest request scrolls. With no
     * view, viewLifecycleOwnerLiveData is null and nothing happens.
     */
    fun scrollToLatest(delay: Long, smoothScroll: Boolean) {
        pendingJob?.also {
            it.cancel()
        }
        viewLifecycleOwnerLiveData.value?.also {
            // isAtLeast(INITIALIZED) is false only in DESTROYED, so a view that has already been
            // torn down is skipped.
            if (!it.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
            val scroller = ScrollToBottomRunnable(this, smoothScroll, _binding.recyclerView)
            // With delay 300, the scroller goes to DelayedAction inside the view's lifecycleScope,
            // so destroying the view cancels it as well. With delay 0 or less, it runs at once and
            // pendingJob is cleared.
            if (delay > 0) {
                pendingJob = it.lifecycleScope.launch {
                    DelayedAction(delay, scroller, this@AIChatFragment).execute()
                }
                return
            }
            pendingJob = null
            scroller.run()
        }
    }

    /**
     * 绘制阵容图（含事件图标）并保存到缓存目录，返回文件名
     */
    fun saveLineupBitmap(team: PositionPlayer.Team, teamSide: Int): String {
        // White is drawn as the outer ring, one pixel wider than the team fill; text is 12px,
        // white and centred on x.
        val kotlinPlayer = Paint().apply {
            color = resources.getColor(R.color.white, requireActivity().theme)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val kotlinZdPlayer = Paint().apply {
            color = resources.getColor(R.color.colorGreenMain, requireActivity().theme)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val kotlinKdPlayer = Paint().apply {
            color = resources.getColor(R.color.colorMain, requireActivity().theme)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val textPaint = Paint().apply {
            color = Color.WHITE
            textSize = 12f
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        // All coordinates below are in this 300x380 field image.
        val bitmap = Bitmap.createScaledBitmap(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.svg_field,
                requireActivity().theme
            )!!.toBitmap(), 300, 380, false
        )
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))

        // teamSide 0 draws team.zd; any other value draws team.kd.
        if (teamSide == 0) {
            // The first row sits at 380 / rows - 50 and each later row 70 lower. With 4 rows that
            // gives y = 45, 115, 185, 255, and a radius of 95/6 ≈ 15.8. With no rows the division
            // gives Infinity and the loop never runs.
            var positionZdHeight = 380f / team.zd.count()
            val radius = positionZdHeight / 6
            for (line in team.zd.indices) {
                val lineup = team.zd[line]
                // Each row is split into equal slots. With 4 players the slot is 75 and the centre
                // 37.5: the first player is drawn at 37.5, then x becomes 112.5 and moves on by 75
                // each time, giving 187.5 and 262.5. A count of 0 draws nothing.
                var positionPlayerZdWidth = 300f / lineup.zdLineUpsCount
                val centerPlayerX = positionPlayerZdWidth / 2
                if (line == 0) {
                    positionZdHeight -= 50
                }
                for (player in 0 until lineup.zdLineUpsCount) {
                    val playerShirt = lineup.zdLineUps[player].shirtNumber
                    // Only the part before the first space is drawn; a name without spaces is
                    // drawn whole.
                    val playerName = lineup.zdLineUps[player].name.split(" ")
                    if (player == 0) {
                        // 球员占位站
                        canvas.drawCircle(
                            centerPlayerX,
                            positionZdHeight,
                            radius + 1,
                            kotlinPlayer
                        )
                        canvas.drawCircle(centerPlayerX, positionZdHeight, radius, kotlinZdPlayer)
                        // The shirt number is drawn 6px below the row y, near the circle's centre,
                        // and the name 36px below it.
                        canvas.drawText(
                            playerShirt, centerPlayerX,
                            positionZdHeight + textPaint.textSize / 2.0f, textPaint
                        )
                        canvas.drawText(
                            playerName[0],
                            centerPlayerX,
                            positionZdHeight + textPaint.textSize * 3, textPaint
                        )

                        val lineupEventItems = lineup.zdLineUps[player].events
                        if (lineupEventItems != null) {
                            // groupBy keeps types in first-seen order, and only the first event of
                            // each type is kept. Events of types [3, 1, 3] give one yellow icon
                            // and then one goal icon.
                            val eventGroupData = lineupEventItems.groupBy { it.type }
                            val lineupTypeEvents = mutableListOf<LineUp.Events>()
                            for (typeEvent in eventGroupData) {
                                lineupTypeEvents.add(typeEvent.value.first())
                            }
                            // Icons start 10px right of the centre. Their y offsets are -25, -7
                            // and +11; after the third icon the column moves to x+30 and starts
                            // again at y-20, then y-2.
                            var w = 10
                            var h = 25
                            for (i in lineupTypeEvents.indices) {
                                // type =1 代表进球 2 代表红牌 敬请参照事件类型
                                canvas.drawBitmap(
                                    getEventIcon(lineupTypeEvents[i].type),
                                    centerPlayerX + w,
                                    positionZdHeight - h, Paint()
                                )
                                h -= 18
                                if (i == 2) {
                                    w = 30
                                    h = 20
                                }

                            }
                        }
                        // The first player's x was the half slot, so adding it gives 1.5 slots,
                        // the centre of the second slot.
                        positionPlayerZdWidth += centerPlayerX

                    } else {
                        // 球员占位站
                        canvas.drawCircle(
                            positionPlayerZdWidth,
                            positionZdHeight,
                            radius + 1,
                            kotlinPlayer
                        )
                        canvas.drawCircle(
                            positionPlayerZdWidth,
                            positionZdHeight,
                            radius,
                            kotlinZdPlayer
                        )
                        canvas.drawText(
                            playerShirt,
                            positionPlayerZdWidth,
                            positionZdHeight + textPaint.textSize / 2.0f,
                            textPaint
                        )
                        canvas.drawText(
                            playerName[0],
                            positionPlayerZdWidth,
                            positionZdHeight + textPaint.textSize * 3,
                            textPaint
                        )

                        val lineupEventItems = lineup.zdLineUps[player].events

                        if (lineupEventItems != null) {
                            val eventGroupData = lineupEventItems.groupBy { it.type }
                            val lineupTypeEvents = mutableListOf<LineUp.Events>()
                            for (typeEvent in eventGroupData) {
                                lineupTypeEvents.add(typeEvent.value.first())
                            }
                            // Same stacking as for the first player, except that the second column
                            // sits 25px right of the centre rather than 30.
                            var w = 10
                            var h = 25
                            for (i in lineupTypeEvents.indices) {
                                // type =1 代表进球 2 代表红牌 敬请参照事件类型
                                canvas.drawBitmap(
                                    getEventIcon(lineupTypeEvents[i].type),
                                    positionPlayerZdWidth + w,
                                    positionZdHeight - h, Paint()
                                )
                                h -= 18
                                if (i == 2) {
                                    w = 25
                                    h = 20
                                }
                            }

                        }
                        // Every later player moves one full slot to the right.
                        positionPlayerZdWidth += centerPlayerX * 2
                    }
                }
                // Rows are spaced a fixed 70px apart, whatever the row count.
                positionZdHeight += 70

            }

        } else {
            // KD
            var positionKdHeight = 380f / team.kd.count()
            val radius = positionKdHeight / 6
            for (line in team.kd.indices) {
                val lineup = team.kd[line]
                var positionPlayerKdWidth = 300f / lineup.kdLineUpsCount
                val centerPlayerX = positionPlayerKdWidth / 2
                if (line == 0) {
                    positionKdHeight -= 50
                }
                for (player in 0 until lineup.kdLineUpsCount) {
                    val playerShirt = lineup.kdLineUps[player].shirtNumber
                    val playerName = lineup.kdLineUps[player].name.split(" ")
                    if (player == 0) {
                        // 球员占位站
                        canvas.drawCircle(
                            centerPlayerX,
                            positionKdHeight,
                            radius + 1,
                            kotlinPlayer
                        )
                        canvas.drawCircle(centerPlayerX, positionKdHeight, radius, kotlinKdPlayer)
                        canvas.drawText(
                            playerShirt,
                            centerPlayerX,
                            positionKdHeight + textPaint.textSize / 2.0f,
                            textPaint
                        )
                        canvas.drawText(
                            playerName[0],
                            centerPlayerX,
                            positionKdHeight + textPaint.textSize * 3,
                            textPaint
                        )

                        val lineupEventItems = lineup.kdLineUps[player].events
                        if (lineupEventItems != null) {
                            val eventGroupData = lineupEventItems.groupBy { it.type }
                            val lineupTypeEvents = mutableListOf<LineUp.Events>()
                            for (typeEvent in eventGroupData) {
                                lineupTypeEvents.add(typeEvent.value.first())
                            }
                            var w = 10
                            var h = 25
                            for (i in lineupTypeEvents.indices) {
                                // type =1 代表进球 2 代表红牌 敬请参照事件类型
                                canvas.drawBitmap(
                                    getEventIcon(lineupTypeEvents[i].type),
                                    centerPlayerX + w,
                                    positionKdHeight - h, Paint()
                                )
                                h -= 18
                                if (i == 2) {
                                    w = 30
                                    h = 20
                                }

                            }
                        }
                        positionPlayerKdWidth += centerPlayerX

                    } else {
                        // 球员占位站
                        canvas.drawCircle(
                            positionPlayerKdWidth,
                            positionKdHeight,
                            radius + 1,
                            kotlinPlayer
                        )
                        canvas.drawCircle(
                            positionPlayerKdWidth,
                            positionKdHeight,
                            radius,
                            kotlinKdPlayer
                        )
                        canvas.drawText(
                            playerShirt,
                            positionPlayerKdWidth,
                            positionKdHeight + textPaint.textSize / 2.0f,
                            textPaint
                        )
                        canvas.drawText(
                            playerName[0],
                            positionPlayerKdWidth,
                            positionKdHeight + textPaint.textSize * 3,
                            textPaint
                        )

                        val lineupEventItems = lineup.kdLineUps[player].events
                        if (lineupEventItems != null) {
                            val eventGroupData = lineupEventItems.groupBy { it.type }
                            val lineupTypeEvents = mutableListOf<LineUp.Events>()
                            for (typeEvent in eventGroupData) {
                                lineupTypeEvents.add(typeEvent.value.first())
                            }
                            var w = 10
                            var h = 25
                            for (i in lineupTypeEvents.indices) {
                                // type =1 代表进球 2 代表红牌 敬请参照事件类型
                                canvas.drawBitmap(
                                    getEventIcon(lineupTypeEvents[i].type),
                                    positionPlayerKdWidth + w,
                                    positionKdHeight - h, Paint()
                                )
                                h -= 18
                                if (i == 2) {
                                    w = 25
                                    h = 20
                                }


                            }
                        }
                        positionPlayerKdWidth += centerPlayerX * 2
                    }
                }
                positionKdHeight += 70

            }
        }

        // 获取应用缓存目录
        val cacheDir = requireActivity().cacheDir
        // 创建一个文件用于存储位图
        val filename = "${System.currentTimeMillis()}.png"
        val file = File(cacheDir, filename)
        // When the file cannot be opened or written, the stack trace is printed and "" is returned
        // instead of a name.
        try {
            // 输出流
            val filemOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, filemOutputStream)
            filemOutputStream.close()
            return filename
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }

    companion object {
        /** [startFetchingData] as the shortcut chips' listener calls it. */
        @JvmStatic
        fun startFetchingData(fragment: AIChatFragment, type: Int, text: String) = fragment.startFetchingData(type, text)

        /**
         * Every value is stored as a String, and onCreate reads them back. stage must hold an
         * integer, because onCreate parses it with toInt.
         */
        @JvmStatic
        fun newInstance(
            leagueId: String,
            matchId: String,
            stage: String,
            nameZd: String,
            nameKd: String,
            adsBanners: String
        ): AIChatFragment {
            return AIChatFragment().apply {
                arguments = Bundle().apply {
                    putString("leagueId", leagueId)
                    putString("matchId", matchId)
                    putString("stage", stage)
                    putString("nameZd", nameZd)
                    putString("nameKd", nameKd)
                    putString("ads", adsBanners)
                }
            }
        }
    }
}
