/*
 * Shows a bottom sheet listing recorded API requests from RequestLogCache, with status tabs, a
 * keyword search, a duration threshold and a sort order. Each click, text change or cache version
 * change writes the chosen option into a field and calls refreshLogs. refreshLogs then reads a
 * snapshot of the cache, filters and sorts it, and updates the adapter, tab counts, highlights,
 * empty state and summary. Clearing the log and entering a custom threshold go through
 * AlertDialogs that share one button-styling helper. Opening a row loads the record off the main
 * thread and shows it in a child detail dialog.
 */
package com.tt.tosport.alpha

import app.debugtools.LogAdapter
import app.debugtools.ReceiverInvoker
import app.debugtools.RequestLogCache
import app.debugtools.SortOrder
import app.debugtools.StatusFilter

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityApiRequestLogBinding
import com.tt.tosport.util.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApiRequestLogDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! in this class
     * assumes the view exists.
     */
    var binding: ActivityApiRequestLogBinding? = null

    /**
     * The invoker given to the adapter names this fragment's loadAndShowDetail as its target
     * method.
     */
    private val adapter = LogAdapter(
        ReceiverInvoker(1, this, ApiRequestLogDialog::class.java, "loadAndShowDetail",
            "loadAndShowDetail(Lcom/tt/tosport/alpha/ApiRequestRecord;)V", 0, 0)
    )

    /**
     * These filter fields are the only state refreshLogs reads besides the search text, so
     * changing one has no visible effect until refreshLogs runs.
     */
    var statusFilter: StatusFilter = StatusFilter.ALL
    var sortOrder: SortOrder = SortOrder.NEWEST

    // 0 表示不限；其他为耗时阈值（毫秒），只显示耗时大于该值的记录
    var durationFilterMs: Long = 0L
    /**
     * Remembers the last positive custom value in seconds, or 0 if none. It stays set after a
     * preset is picked, which keeps the custom button's label.
     */
    var customDurationSec: Int = 0

    /**
     * Built in onViewCreated; refreshLogs uses their initialization as the signal that the view is
     * ready.
     */
    private lateinit var tabViews: Map<StatusFilter, TextView>
    private lateinit var sortViews: Map<SortOrder, TextView>
    private lateinit var durationViews: List<TextView>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityApiRequestLogBinding.inflate(inflater, container, false)
        binding!!.root.setBackgroundResource(R.drawable.bg_debug_log_bottom_sheet)
        binding!!.root.clipToOutline = true
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding is dropped, so the RecyclerView does not keep a
        // reference to it after the view is gone.
        binding!!.rvLogs.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog ?: return
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val screenHeight = resources.displayMetrics.heightPixels
        // For example, a 2000 px tall screen gives a sheet 1800 px high.
        val targetHeight = (screenHeight * 0.9f).toInt()
        sheet.layoutParams.height = targetHeight
        sheet.setBackgroundResource(android.R.color.transparent)

        BottomSheetBehavior.from(sheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at a
            // collapsed height.
            skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 工具栏：隐藏状态栏与底部分隔线，右侧显示"清空"
        binding!!.toolbar.statusBar.visibility = View.GONE
        binding!!.toolbar.txtToolBarTitle.text = "接口请求记录"
        binding!!.toolbar.divider.visibility = View.GONE
        binding!!.toolbar.imgBack.setOnClickListener { dismiss() }
        binding!!.toolbar.txtMenu.apply {
            visibility = View.VISIBLE
            text = "清空"
            setOnClickListener { confirmClear() }
        }

        // 耗时筛选
        binding!!.tvDurationLabel.text = "耗时"
        binding!!.tvDurationAll.text = "不限"
        binding!!.tvDuration10s.text = ">10秒"
        binding!!.tvDuration20s.text = ">20秒"
        binding!!.tvDuration30s.text = ">30秒"
        binding!!.tvDurationCustom.text = "自定义"

        // 排序
        binding!!.tvSortLabel.text = "排序"
        binding!!.tvSortNewest.text = "最新"
        binding!!.tvSortSlowest.text = "最慢"

        // 状态项 -> 内部按钮 映射
        tabViews = mapOf(
            StatusFilter.ALL to binding!!.tvTabAll,
            StatusFilter.NOTICE to binding!!.tvTabNotice,
            StatusFilter.WARNING to binding!!.tvTabWarning,
            StatusFilter.FAILED to binding!!.tvTabFailed
        )
        sortViews = mapOf(
            SortOrder.NEWEST to binding!!.tvSortNewest,
            SortOrder.SLOWEST to binding!!.tvSortSlowest
        )
        durationViews = listOf(
            binding!!.tvDurationAll,
            binding!!.tvDuration10s,
            binding!!.tvDuration20s,
            binding!!.tvDuration30s,
            binding!!.tvDurationCustom
        )

        tabViews.forEach { (filter, tv) -> tv.setOnClickListener { statusFilter = filter; refreshLogs() } }
        sortViews.forEach { (order, tv) -> tv.setOnClickListener { sortOrder = order; refreshLogs() } }

        binding!!.tvDurationAll.setOnClickListener { durationFilterMs = 0L; refreshLogs() }
        binding!!.tvDuration10s.setOnClickListener { durationFilterMs = 10_000L; refreshLogs() }
        binding!!.tvDuration20s.setOnClickListener { durationFilterMs = 20_000L; refreshLogs() }
        binding!!.tvDuration30s.setOnClickListener { durationFilterMs = 30_000L; refreshLogs() }
        binding!!.tvDurationCustom.setOnClickListener { showCustomDurationDialog() }

        binding!!.etSearch.setHint("搜索接口路径 / URL / 方法")
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshLogs()
            }
        })
        binding!!.ivClearSearch.setOnClickListener {
            binding!!.etSearch.setText("")
        }

        binding!!.rvLogs.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvLogs.adapter = adapter

        // 数据变化时刷新列表
        RequestLogCache.versionSignal.observe(viewLifecycleOwner) {
            refreshLogs()
        }

        // Fills the list once at startup, before any cache change or user action.
        refreshLogs()
    }

    /** 刷新列表与统计 */
    fun refreshLogs() {
        // Returns early if refreshLogs is called before onViewCreated has built the view maps.
        if (!::tabViews.isInitialized) return
        // When logging is disabled, nothing is updated, so the list and labels keep their previous
        // content.
        if (!RequestLogCache.isEnabled()) return

        val allRecords = if (!RequestLogCache.isEnabled()) emptyList() else {
            // restore() runs first, and the records are copied and sorted while holding the cache
            // lock, so later filtering works on a stable snapshot.
            RequestLogCache.restore()
            synchronized(RequestLogCache.lock) {
                RequestLogCache.records.values.sortedByDescending { it.requestTimeMs }
            }
        }

        val keyword = binding!!.etSearch.text?.toString().orEmpty()
        var visible = allRecords.filter { record ->
            if (!RequestLogCache.matchesFilter(record, statusFilter)) return@filter false
            if (keyword.isNotBlank()) {
                val k = keyword.trim().lowercase()
                val hit = record.path.lowercase().contains(k) ||
                        record.url.lowercase().contains(k) ||
                        record.method.lowercase().contains(k)
                if (!hit) return@filter false
            }
            // With a threshold set, unfinished requests are hidden and the comparison is strict.
            // With 10_000 ms, a 10_000 ms record is dropped and a 10_001 ms record is kept.
            if (durationFilterMs > 0) {
                if (!record.isFinished) return@filter false
                if (record.durationMs <= durationFilterMs) return@filter false
            }
            true
        }

        // 全部记录已按最新排序，"最新"无需再排
        visible = when (sortOrder) {
            SortOrder.NEWEST -> visible
            // Unfinished requests are ranked as Long.MAX_VALUE, so they come first. The sort is
            // stable, so records with equal duration keep their newest-first order.
            SortOrder.SLOWEST ->
                visible.sortedByDescending { r ->
                    if (r.isFinished) r.durationMs else Long.MAX_VALUE
                }
        }

        // 状态按钮数字统计
        tabViews.forEach { (filter, tv) ->
            val label = when (filter) {
                StatusFilter.ALL -> "全部"
                StatusFilter.NOTICE -> "提示"
                StatusFilter.WARNING -> "警告"
                StatusFilter.FAILED -> "失败"
            }
            // Counts come from allRecords, not visible, so the tab numbers ignore the search
            // keyword and the selected tab. Only the duration threshold is passed in.
            val count = RequestLogCache.countMatching(allRecords, filter, durationFilterMs)
            tv.text = "$label($count)"
        }

        // 选中态样式
        tabViews.forEach { (filter, tv) -> tv.isSelected = filter == statusFilter }
        sortViews.forEach { (order, tv) -> tv.isSelected = order == sortOrder }
        durationViews.forEach { tv ->
            val selected = when (tv.id) {
                R.id.tvDurationAll -> durationFilterMs == 0L
                R.id.tvDuration10s -> durationFilterMs == 10_000L
                R.id.tvDuration20s -> durationFilterMs == 20_000L
                R.id.tvDuration30s -> durationFilterMs == 30_000L
                // If the custom value equals a preset (for example 10 s), both the preset and the
                // custom button are highlighted.
                R.id.tvDurationCustom -> customDurationSec > 0 && durationFilterMs == customDurationSec * 1000L
                else -> false
            }
            tv.isSelected = selected
        }

        // 自定义项按钮文字：未设置时显示"自定义"，设置后显示">N 秒"
        binding!!.tvDurationCustom.text = if (customDurationSec > 0) ">$customDurationSec 秒" else "自定义"

        adapter.submitList(visible)

        // 空态：有数据但过滤后无结果时单独提示
        val isEmpty = visible.isEmpty()
        binding!!.tvEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding!!.rvLogs.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding!!.tvEmpty.text = if (allRecords.isEmpty()) "暂无请求记录" else "无匹配的请求记录"

        // 统计标签始终显示 "显示过滤后条数/总条数 · 状态统计"
        val noticeCount = RequestLogCache.countMatching(allRecords, StatusFilter.NOTICE, durationFilterMs)
        val warningCount = RequestLogCache.countMatching(allRecords, StatusFilter.WARNING, durationFilterMs)
        val failedCount = RequestLogCache.countMatching(allRecords, StatusFilter.FAILED, durationFilterMs)
        // For example, "显示 3/12 条" means 3 of the 12 snapshot records passed all filters.
        binding!!.tvSummary.text = "显示 ${visible.size}/${allRecords.size} 条 · 提示 $noticeCount · 警告 $warningCount · 失败 $failedCount"
    }

    private fun showCustomDurationDialog() {
        val ctx = requireContext()
        val input = EditText(ctx).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            hint = "请输入秒数（如 5）"
            // Pre-fills the last positive custom value, or leaves the field empty.
            setText(if (customDurationSec > 0) customDurationSec.toString() else "")
        }
        val container = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(input)
        }
        val dialog = AlertDialog.Builder(ctx)
            .setTitle("自定义耗时范围")
            .setMessage("只显示耗时大于该值的记录")
            .setView(container)
            .setPositiveButton("确定") { _, _ ->
                val sec = input.text?.toString()?.toIntOrNull() ?: 0
                if (sec <= 0) {
                    customDurationSec = 0
                    durationFilterMs = 0L
                } else {
                    customDurationSec = sec
                    durationFilterMs = sec * 1000L
                }
                refreshLogs()
            }
            .setNegativeButton("取消", null)
            .create()
        // Buttons are styled in the show listener because AlertDialog creates its buttons only
        // when the dialog is shown.
        dialog.setOnShowListener { forceButtonTextBlack(dialog) }
        dialog.show()
    }

    /** 加载单条记录详情并展示 */
    private fun loadAndShowDetail(index: ApiRequestRecord) {
        // lifecycleScope ties the coroutine to the fragment. The load runs on the IO dispatcher
        // and the result is handled back on the main thread.
        lifecycleScope.launch {
            val record = withContext(Dispatchers.IO) {
                RequestLogCache.loadRecordForDetail(index)
            }
            if (record != null) {
                // Uses childFragmentManager so the detail dialog belongs to this fragment.
                ApiRequestDetailDialog(record).show(childFragmentManager, "api_request_detail")
            } else {
                // A null result means the cache could not provide the record; the user is told it
                // no longer exists.
                ToastUtils.showCenteredToast("记录已不存在", requireContext())
            }
        }
    }

    private fun confirmClear() {
        val ctx = requireContext()
        val dialog = AlertDialog.Builder(ctx)
            .setMessage("确定要清空所有请求记录吗？")
            .setPositiveButton("确定") { _, _ ->
                RequestLogCache.clearAsync()
                refreshLogs()
            }
            .setNegativeButton("取消", null)
            .create()
        dialog.setOnShowListener { forceButtonTextBlack(dialog) }
        dialog.show()
    }

    companion object {
        /** 将 AlertDialog 的全部按钮文字设为黑色 */
        @JvmStatic fun forceButtonTextBlack(dialog: AlertDialog) {
            // The ?. calls skip buttons the dialog does not have, such as a neutral button that
            // was never set.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(Color.BLACK)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(Color.BLACK)
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(Color.BLACK)
        }
    }
}
