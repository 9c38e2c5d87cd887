/*
 * Collects AI-prediction events for a match and renders a successful result into the fragment's
 * binding. The success payload is parsed from JSON into MatchAiPrediction.Result. For football,
 * its blocks are turned into cards and titled sections inside reportContainer, dispatched on each
 * block's style string through ReportViewBuilder, SectionBuilder and ReportItemParser. When no
 * view ends up in reportContainer, the raw content is shown instead as markdown with tables
 * through Markwon, so the structured report and the legacy text are never visible together. Errors
 * go to the hosting BaseActivity, and loading events and any other event types are ignored.
 */
package app.matchdetail2

import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchAiPrediction
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.matchdetail.AiPredictionFragment
import com.tt.tosport.ui.matchdetail.aiprediction.AiPredictionProbabilityView
import com.tt.tosport.ui.matchdetail.aiprediction.SectionBuilder
import tt.report.RankingComparator
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme
import kotlinx.coroutines.flow.FlowCollector
import tt.report.CustomTypefaceSpan
import tt.report.LatestRow
import tt.report.ReportItemParser
import tt.report.ReportViewBuilder

class AiPredictionEventCollector(
    private val fragment: AiPredictionFragment
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (val event = value) {
            is Event.LoadingEvent -> { /* no-op */ }

            is Event.SuccessEvent -> {
                // If parsing yields null, the method returns before touching any view, so the
                // previous result stays on screen.
                val item = Gson().fromJson(event.result, MatchAiPrediction.Result::class.java)
                if (item == null) return

                // Only football gets the structured report
                val reportItems = if (fragment.matchDetailsViewModel.sportType == SportType.FOOTBALL) {
                    ReportItemParser.listOrBlocks(item)
                } else {
                    emptyList()
                }

                // The explicit updatedAt field wins when it is non-blank. Otherwise the text of
                // the first update_time block is used, and that lookup runs for every sport, not
                // only football. If neither exists, the value is an empty string.
                var updatedAt = item.updatedAt?.notBlankOrNull()
                    ?: ReportItemParser.listOrBlocks(item).firstOrNull { it.style == "update_time" }?.let { ReportItemParser.textOf(it) }
                    ?: ""
                // Drop the trailing seconds of a full timestamp
                if (updatedAt.length > 18) {
                    updatedAt = updatedAt.dropLast(3)
                }
                // Both labels get the same text because visibility below decides which of their
                // containers is shown.
                fragment._binding.tvUpdateTime.text = updatedAt
                fragment._binding.tvLegacyUpdateTime.text = updatedAt

                var hasReport = false
                if (reportItems.isNotEmpty()) {
                    var reportBuilder = ReportViewBuilder(fragment.requireContext(), fragment._binding.reportContainer)
                    // Clearing first keeps a repeated success event from stacking a second copy of
                    // the report under the first.
                    fragment._binding.reportContainer.removeAllViews()
                    for (rootItem in reportItems) {
                        when (val style = rootItem.style) {
                            // Blocks without a style are only logged. update_time blocks are
                            // skipped here because their text already went to the time labels.
                            null -> ReportViewBuilder.logUnsupportedStyle(rootItem)
                            "update_time" -> { /* handled above */ }

                            "long_text_card" -> {
                                reportBuilder.addTextCard(rootItem.title, ReportItemParser.textOf(rootItem), 0f)
                            }

                            "score_card" -> {
                                // A score card with no extractable team pair is dropped rather
                                // than shown half-filled.
                                val team = ReportItemParser.extractTeams(rootItem) ?: continue
                                reportBuilder.addTextCard(rootItem.title, reportBuilder.highlightScores(team.first, team.second), 14f)
                            }

                            "latest_data" -> {
                                // A latest_data section needs a non-blank title and at least one
                                // child with both a non-blank title and text. Otherwise nothing is
                                // inflated for it.
                                val title = rootItem.title?.notBlankOrNull() ?: continue
                                val rows = mutableListOf<LatestRow>()
                                for (child in ReportItemParser.parseItems(rootItem)) {
                                    val t = child.title?.notBlankOrNull() ?: continue
                                    val v = ReportItemParser.textOf(child) ?: continue
                                    rows.add(LatestRow(t, v, dotColorOf(child.style)))
                                }
                                if (rows.isEmpty()) continue
                                // The section is inflated with attachToRoot false so it takes the
                                // container's layout params. It is attached only once, through
                                // addToContainer, after its rows are filled.
                                val section = reportBuilder.inflater.inflate(R.layout.item_ai_prediction_section, reportBuilder.container, false)
                                section.findViewById<TextView>(R.id.tvTitle).text = title
                                val container = section.findViewById<LinearLayout>(R.id.rowsContainer)
                                rows.forEachIndexed { index, row ->
                                    if (index > 0) reportBuilder.addDivider(container)
                                    val rowView = reportBuilder.inflater.inflate(R.layout.item_ai_prediction_latest_row, container, false)
                                    val dot = rowView.findViewById<View>(R.id.viewDot)
                                    dot.background = GradientDrawable().apply {
                                        shape = GradientDrawable.OVAL
                                        setColor(ContextCompat.getColor(reportBuilder.context, row.color))
                                    }
                                    val contentView = rowView.findViewById<TextView>(R.id.tvContent)
                                    // For a row titled Form with value W W L, the text becomes
                                    // "Form: W W L", and the semibold span covers the first six
                                    // characters, the label plus colon and space.
                                    val prefix = "${row.title}: "
                                    val content = SpannableString(prefix + row.value)
                                    content.setSpan(CustomTypefaceSpan(reportBuilder.semiboldTypeface), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    contentView.text = content
                                    container.addView(rowView)
                                }
                                reportBuilder.addToContainer(section)
                            }

                            "section" -> {
                                // Like latest_data, a section without a non-blank title is skipped
                                // whole, including all its leaves.
                                val title = rootItem.title?.notBlankOrNull() ?: continue
                                val section = reportBuilder.inflater.inflate(R.layout.item_ai_prediction_section, reportBuilder.container, false)
                                section.findViewById<TextView>(R.id.tvTitle).text = title
                                val rowsBuilder = SectionBuilder(reportBuilder, section.findViewById<LinearLayout>(R.id.rowsContainer))

                                for (leaf in ReportItemParser.parseItems(rootItem)) {
                                    when (val leafStyle = leaf.style) {
                                        null -> ReportViewBuilder.logUnsupportedStyle(leaf)
                                        "probability_2" -> rowsBuilder.addProbability(leaf, 2, AiPredictionProbabilityView.TWO_WAY_COLORS)
                                        "probability_3" -> rowsBuilder.addProbability(leaf, 3, AiPredictionProbabilityView.DEFAULT_COLORS)
                                        "cards_row" -> {
                                            val label = leaf.title?.notBlankOrNull() ?: continue
                                            val cardItems = ReportItemParser.parseItems(leaf).sortedWith(RankingComparator())
                                            val content = SpannableStringBuilder().apply {
                                                cardItems.forEachIndexed { index, card ->
                                                    val text = ReportItemParser.textOf(card) ?: return@forEachIndexed
                                                    // Cards without text are skipped, and a space is
                                                    // added only when something is already in the
                                                    // builder. This keeps a leading space out when the
                                                    // first card is skipped.
                                                    if (index > 0 && length > 0) append(" ")
                                                    rowsBuilder.reportBuilder.appendCardSpan(this, text, card.style)
                                                }
                                            }
                                            if (content.isEmpty()) continue
                                            rowsBuilder.addRow(label, content)
                                        }

                                        "team_cards_row" -> {
                                            val label = leaf.title?.notBlankOrNull() ?: continue
                                            val teams = ReportItemParser.parseItems(leaf)
                                            val content = SpannableStringBuilder().apply {
                                                teams.forEach { teamCards ->
                                                    val cards = ReportItemParser.parseItems(teamCards).sortedWith(RankingComparator())
                                                    if (cards.isEmpty()) return@forEach
                                                    // Teams are separated by three spaces, and a team
                                                    // with no child cards contributes nothing, not even
                                                    // its name.
                                                    if (length > 0) append("   ")
                                                    teamCards.title?.notBlankOrNull()?.let { teamName ->
                                                        append(teamName)
                                                        append(" ")
                                                    }
                                                    cards.forEachIndexed { index, card ->
                                                        val text = ReportItemParser.textOf(card) ?: return@forEachIndexed
                                                        if (index > 0) append(" ")
                                                        rowsBuilder.reportBuilder.appendCardSpan(this, text, card.style)
                                                    }
                                                }
                                            }
                                            if (content.isEmpty()) continue
                                            rowsBuilder.addRow(label, content)
                                        }

                                        "score_center", "score_end" -> {
                                            val label = leaf.title?.notBlankOrNull() ?: continue
                                            val team = ReportItemParser.extractTeams(leaf) ?: continue
                                            rowsBuilder.addRow(label, rowsBuilder.reportBuilder.highlightScores(team.first, team.second))
                                        }

                                        "text_row" -> {
                                            val label = leaf.title?.notBlankOrNull() ?: continue
                                            val content = ReportItemParser.textOf(leaf) ?: continue
                                            rowsBuilder.addRow(label, content)
                                        }
                                        else -> ReportViewBuilder.logUnsupportedStyle(leaf)
                                    }
                                }
                                // A section is attached only when the builder reports at least one
                                // row, so a section whose leaves were all skipped or unsupported
                                // leaves no empty header.
                                if (rowsBuilder.rowCount > 0) {
                                    reportBuilder.addToContainer(section)
                                }
                            }

                            else -> ReportViewBuilder.logUnsupportedStyle(rootItem)
                        }
                    }
                    // This counts views actually added, not blocks received. If every block was
                    // skipped, hasReport stays false and the legacy markdown path takes over.
                    hasReport = fragment._binding.reportContainer.childCount > 0
                }

                fragment._binding.updateContainer.isVisible = hasReport
                fragment._binding.reportContainer.isVisible = hasReport

                val rawContent = item.content.orEmpty()
                // Legacy content is shown only when no report was built and the raw content has
                // non-whitespace text.
                val showLegacy = !hasReport && rawContent.isNotBlank()
                fragment._binding.legacyContentContainer.isVisible = showLegacy
                if (showLegacy) {
                    val context = fragment.requireActivity()
                    val tableTheme = TableTheme.buildWithDefaults(context)
                        .tableBorderColor(fragment.resources.getColor(R.color.table_border, null))
                        .tableCellPadding((6 * context.resources.displayMetrics.density).toInt())
                        .build()
                    val markwon = Markwon.builder(fragment.requireActivity())
                        .usePlugin(CorePlugin.create())
                        .usePlugin(TablePlugin.create(tableTheme))
                        .build()
                    markwon.setMarkdown(
                        fragment._binding.tvContent,
                        rawContent.replace("##", "###")
                    )
                }
            }

            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.handleErrorMessage(fragment.requireActivity(), event.error)
            }

            else -> {}
        }
    }

    /**
     * Maps a bullet style to a color resource id, not a resolved color. Unknown or null styles
     * fall back to color_4ee541.
     */
    private fun dotColorOf(style: String?): Int = when (style) {
        "bullet_red" -> R.color.color_ff4136
        "bullet_yellow" -> R.color.colorMain
        "bullet_orange" -> R.color.color_ffa34d
        else -> R.color.color_4ee541
    }
}

/**
 * Returns null for an empty or whitespace-only string, which lets callers chain ?: continue or ?:
 * to skip blank titles and values.
 */
private fun String.notBlankOrNull(): String? = takeUnless { it.isBlank() }
