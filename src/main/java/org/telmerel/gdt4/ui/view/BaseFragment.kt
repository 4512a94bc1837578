/*
 * An abstract generic Fragment base that holds a nullable view binding and a lazily built
 * ViewModelFactory, and fills TableLayouts in code. loadDistributionRecord groups records into
 * status, item and quantity rows and hands them to loadGenericTable. loadBeneficiaryDetails builds
 * label and value pairs for loadVerticalTable, then colours the status cell. The binding is usable
 * only between the subclass assigning _binding and onDestroyView. Every helper calls
 * requireContext or requireActivity, so it must run while the fragment is attached.
 */
package org.telmerel.gdt4.ui.view

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding

import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.model.DistributionMode
import org.telmerel.gdt4.data.model.DistributionRecord
import org.telmerel.gdt4.data.model.DistributionRecordKey
import org.telmerel.gdt4.data.model.Individual
import org.telmerel.gdt4.data.model.ItemField
import org.telmerel.gdt4.data.model.ManifestPopulation
import org.telmerel.gdt4.data.model.Status
import org.telmerel.gdt4.data.model.Status.Companion.toNaturalLanguage
import org.telmerel.gdt4.data.model.TargetType
import org.telmerel.gdt4.data.repository.BiometricsRepository
import org.telmerel.gdt4.data.repository.DistributeRepository
import org.telmerel.gdt4.data.repository.PreferenceRepository
import org.telmerel.gdt4.data.repository.ReportRepository
import org.telmerel.gdt4.data.repository.SignInRepository
import org.telmerel.gdt4.ui.factory.ViewModelFactory
import org.telmerel.gdt4.ui.util.format
import org.telmerel.gdt4.ui.util.longFormat
import org.telmerel.gdt4.ui.util.toBitmap

/**
 * To avoid redundant code being written in every fragment a base fragment is defined
 * which contains common functionalities for sub fragments.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    /**
     * Subclasses assign this when they inflate their view, and onDestroyView clears it so the
     * fragment stops referencing a destroyed view hierarchy.
     */
    protected var _binding: T? = null

    /**
     * Non-null accessor that throws NullPointerException if read before _binding is assigned or
     * after onDestroyView has cleared it.
     */
    protected val binding get() = _binding!!

    /**
     * Built on first access and then reused for the fragment's lifetime, so that first access must
     * come after attachment because requireContext throws otherwise.
     */
    protected val factory by lazy {
        ViewModelFactory(
            BiometricsRepository(this.requireContext()),
            DistributeRepository(),
            PreferenceRepository(this.requireContext()),
            ReportRepository(),
            SignInRepository(),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the super call, so the binding is dropped once the view is destroyed but
        // the fragment may live on.
        _binding = null
    }

    /**
     * Hands the host activity's new intents to listener while this view exists: the listener is
     * removed with the view, so a later visit does not add a second one.
     */
    protected fun addOnNewIntentListener(listener: Consumer<Intent>) {
        requireActivity().addOnNewIntentListener(listener)
        // The observer is tied to the view lifecycle, not the fragment lifecycle, so removal
        // happens each time the view is torn down.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) requireActivity().removeOnNewIntentListener(listener)
        })
    }

    protected fun loadGenericTable(
        table: TableLayout,
        labels: List<String>,
        contents: List<List<String?>>,
    ) {
        // Clearing first makes repeated calls replace the table rather than append to it.
        table.removeAllViews()

        // Add header row
        val headerRow = TableRow(requireContext())
        setCommonPadding(headerRow)
        labels.forEach {
            val column = generateHeaderField(it)
            headerRow.addView(column)
        }
        table.addView(headerRow)

        // Add horizontal separator line
        val horizontalViewRow =
            TableRow(requireContext()).apply {
                // The row has no children, so its height comes only from the 1 pixel bottom
                // padding, and the dark grey background shows as a thin separator line.
                setPadding(0, 0, 0, 1)
                layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT)
                setBackgroundColor(Color.DKGRAY)
            }
        table.addView(horizontalViewRow)

        // Add content rows
        contents.forEach { content ->
            val row = TableRow(requireContext())
            setCommonPadding(row)

            // Each inner list becomes one row of cells in order, and a null entry yields a cell
            // with no text.
            content.forEach {
                val column = generateContentField(it)
                row.addView(column)
            }

            table.addView(row)
        }
    }

    protected fun loadVerticalTable(
        table: TableLayout,
        contents: List<Pair<String, String?>>,
    ) {
        table.removeAllViews()
        contents.forEach {
            // A null value becomes an empty string, and blank values are skipped below, so the
            // label of an absent value is not shown either.
            val text = it.second ?: ""

            if (text.isNotBlank()) {
                val row = TableRow(requireContext())
                setCommonPadding(row)

                val header = generateHeaderField(it.first)
                row.addView(header)
                val content = generateContentField(text)
                row.addView(content)

                table.addView(row)
            }
        }
    }

    protected fun loadDistributionRecord(
        table: TableLayout,
        distributionRecords: List<DistributionRecord>,
        fieldDisplayedAsItem: ItemField,
    ) {
        val labels =
            listOf(
                resources.getString(R.string.deliver_table_label_status),
                resources.getString(R.string.deliver_table_label_item),
                resources.getString(R.string.deliver_table_label_quantity),
            )

        // Records equal in all five key fields merge into one row. For example, two Delivered
        // records with the same modality and types and quantities 2 and 3 become one row showing
        // "Done ✓", the item and the formatted 5.
        val groupedDistributionRecord = distributionRecords.groupBy {
            DistributionRecordKey(
                Status = it.Status,
                ModalityName = it.DistributionModalityId,
                AssistanceType = it.AssistanceType,
                AssistanceSubType = it.AssistanceSubType,
                AssistanceSubSubType = it.AssistanceSubSubType,
            )
        }

        val contents = groupedDistributionRecord.map { (key, records) ->
            val status = if (key.Status == Status.Delivered) {
                "Done ✓"
            } else {
                "Pending"
            }
            // The caller chooses which key field fills the item column; the other key fields still
            // split the groups even when they are not displayed.
            val item = when (fieldDisplayedAsItem) {
                ItemField.ModalityName -> key.ModalityName
                ItemField.AssistanceType -> key.AssistanceType
                ItemField.AssistanceSubType -> key.AssistanceSubType
                ItemField.AssistanceSubSubType -> key.AssistanceSubSubType
            }
            val quantity = records.sumOf { it.EntitlementQuantity }

            listOf(status, item, quantity.format())
        }

        // With no records the table is left as it was, because loadGenericTable, which clears it,
        // is never reached.
        if (contents.isNotEmpty()) {
            loadGenericTable(table, labels, contents)
        }
    }

    protected fun loadBeneficiaryDetails(
        table: TableLayout,
        type: TargetType,
        mode: DistributionMode,
        manifestPopulation: ManifestPopulation?,
    ) {
        // A null population leaves the table unchanged.
        if (manifestPopulation != null) {
            val contents =
                listOf(
                    Pair(
                        resources.getString(R.string.generic_table_label_reference_id),
                        manifestPopulation.ReferenceID,
                    ),
                    Pair(
                        resources.getString(R.string.generic_table_label_status),
                        manifestPopulation.Status.toNaturalLanguage(),
                    ),
                    Pair(
                        resources.getString(R.string.generic_table_label_group_id),
                        manifestPopulation.ProcessingGroupNumber,
                    ),
                    Pair(
                        resources.getString(R.string.generic_table_label_group_size),
                        manifestPopulation.ProcessingGroupSize?.takeIf { it > 0 }?.toString(),
                    ),
                    Pair(
                        resources.getString(R.string.generic_table_label_individual_id),
                        if (type == TargetType.Individual) {
                            // Only the identifier matching the target type gets a value, and the
                            // other two are null and therefore dropped from the table.
                            manifestPopulation.IndividualId
                        } else {
                            null
                        },
                    ),
                    Pair(
                        resources.getString(R.string.generic_table_label_entitlement_card_id),
                        if (type == TargetType.EntitlementCard) {
                            manifestPopulation.EntitlementCardId
                        } else {
                            null
                        },
                    ),
                    Pair(
                        resources.getString(R.string.generic_table_label_reception_group_id),
                        if (type == TargetType.ReceptionGroup) {
                            manifestPopulation.ReceptionGroupId
                        } else {
                            null
                        },
                    ),
                    Pair(
                        resources.getString(R.string.generic_table_label_eligible_on),
                        if (mode == DistributionMode.Open && manifestPopulation.NexEligibleDate != null) {
                            // The eligibility date appears only in Open mode and only when a date
                            // exists.
                            manifestPopulation.NexEligibleDate?.longFormat()
                        } else {
                            null
                        },
                    ),
                )
            loadVerticalTable(table, contents)

            // Add status color to make it more obvious
            val color = when (manifestPopulation.Status) {
                Status.PendingDistribution -> Color.BLUE
                Status.PendingDelivery -> Color.BLUE
                Status.Delivered -> Color.CYAN
                Status.Verified -> Color.GREEN
                Status.Admitted -> Color.BLUE
                Status.Collected -> Color.CYAN
                Status.Rejected -> Color.RED
                Status.Litigation -> Color.YELLOW
            }

            // Row index 1 is the status row when the reference ID row was added before it, and
            // child 1 is the value cell that follows the header cell.
            val row = table.getChildAt(1) as TableRow
            val textView = row.getChildAt(1) as TextView
            // A shadow with radius 8 and an offset of 12 by 12 pixels in the status colour
            // highlights the status text.
            textView.setShadowLayer(8F, 12F, 12F, color)
        }
    }

    private fun generateHeaderField(title: String): TextView {
        // Header cells are bold and keep default layout params, unlike content cells.
        val column = TextView(requireContext())
        column.text = title
        column.setTypeface(null, Typeface.BOLD)
        setCommonPadding(column)

        return column
    }

    private fun generateContentField(content: String?): TextView {
        val column = TextView(requireContext())
        column.text = content
        setCommonPadding(column)
        // A weight of 6 lets content cells take the extra row width that TableRow hands out by
        // weight.
        column.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT,
            6f,
        )

        return column
    }

    protected fun loadVerifiedIndividual(
        img: ImageView,
        tv: TextView,
        verifiedIndividual: Individual?,
    ) {
        // The photo is decoded with toBitmap, and if decoding gives null the image view keeps
        // whatever it showed before.
        verifiedIndividual?.Photo?.let {
            val bitmap = it.toBitmap()
            if (bitmap != null) {
                img.setImageBitmap(bitmap)
            }
        }

        // The name is set only when present, so a missing name leaves the previous text in place.
        verifiedIndividual?.ConcatenatedName?.let { tv.text = it }
    }

    private fun <T : View> setCommonPadding(view: T) {
        // View.setPadding takes pixels, so every generated row and cell gets 5 pixels on each
        // side.
        view.setPadding(5, 5, 5, 5)
    }
}
