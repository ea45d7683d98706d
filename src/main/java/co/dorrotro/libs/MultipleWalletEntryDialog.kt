/*
 * Presents up to two wallet rows, primary and secondary, for choosing which accounts pay, or, in a
 * second mode, shows the per-wallet deductions and their total. With an account list, init fills
 * each row from accounts that have an amount. toggleSelection keeps primarySelected,
 * secondarySelected and selectedAccounts in step, and confirm hands the chosen accounts to
 * onAccountsSelected. The deductions constructor supplies no accounts or callback, so init shows
 * no rows. showDeductions must then be called to fill, lock and reveal the rows, build the summary
 * and turn confirm into proceed.
 */
package co.dorrotro.libs

import co.dorrotro.R

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import co.dorrotro.libs.alertdialog.BaseDialog2
import co.dorrotro.pojos.WalletAccount
import co.dorrotro.pojos.WalletDeduction
import co.dorrotro.pojos.services.MenuItemObject
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Utilities
import androidx.core.content.ContextCompat as DrawableLoader
class MultipleWalletEntryDialog(
    context: Context,
    private val accounts: List<WalletAccount>?,
    private val onAccountsSelected: ((List<WalletAccount>) -> Unit)?
) : BaseDialog2(context, true) {

    private var deductions: List<WalletDeduction>? = null
    private var primarySelected = false
    private var secondarySelected = false
    /**
     * Keyed 0 for the primary row and 1 for the secondary. SparseArray iterates in ascending key
     * order, so deliverSelection lists a primary account before a secondary one. It is rebuilt
     * from scratch at the end of every toggleSelection.
     */
    val selectedAccounts: SparseArray<WalletAccount> = SparseArray(2)

    /**
     * Delegates to the primary constructor first, so its init blocks run with accounts,
     * onAccountsSelected and deductions all null. Deductions are only set afterwards and are read
     * solely by showDeductions.
     */
    constructor(context: Context, walletsDeductions: List<WalletDeduction>) : this(context, null, null) {
        this.deductions = walletsDeductions
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so createDialog here
     * precedes every findViewViaId lookup and drawable load declared below.
     */
    init {
        createDialog()
        // Looked up but not kept
        findViewViaId(2131429097) as TextView?
    }

    private val titleView = findViewViaId(R.id.title) as TextView?
    private val primaryOption: View? = findViewViaId(R.id.primaryOption)
    private val primaryCheckBox: CheckBox? = findViewViaId(R.id.primaryCheckBox) as CheckBox?
    private val primaryAmount: TextView? = findViewViaId(R.id.primaryAmount) as TextView?
    private val secondaryOption: View? = findViewViaId(R.id.secondaryOption)
    private val secondaryCheckBox: CheckBox? = findViewViaId(R.id.secondaryCheckBox) as CheckBox?
    private val secondaryAmount: TextView? = findViewViaId(R.id.secondaryAmount) as TextView?
    private val confirmButton: Button? = findViewViaId(R.id.confirm) as Button?
    private val cancelButton: TextView? = findViewViaId(R.id.cancelBtn) as TextView?

    private val deductionsOption: View? = findViewViaId(R.id.deductionsOption)
    private val summaryView: TextView? = findViewViaId(R.id.summary) as TextView?

    private val selectedBackground: Drawable? = DrawableLoader.getDrawable(getWindowContext(), R.drawable.bg_frame_selected)
    private val unselectedBackground: Drawable? = DrawableLoader.getDrawable(getWindowContext(), R.drawable.bg_frame_unselected)
    private val disabledBackground: Drawable? = DrawableLoader.getDrawable(getWindowContext(), R.drawable.bg_frame_disabled5)
    private val enabledBackground: Drawable? = DrawableLoader.getDrawable(getWindowContext(), R.drawable.bg_frame_selected_filled)

    init {
        primaryOption?.setOnClickListener { toggleSelection(WalletType.Primary) }
        secondaryOption?.setOnClickListener { toggleSelection(WalletType.Secondary) }
        cancelButton?.setOnClickListener { dismiss() }
        confirmButton?.setOnClickListener { deliverSelection(selectedAccounts) }

        // Starts from a blank state: confirm disabled, all three panels hidden and both rows
        // unchecked. With a null accounts list, nothing below changes this except the
        // multi-account title, confirm text and checkbox icons.
        setConfirmEnabled(false)
        setVisibilities(false, false, false)
        setPrimarySelected(false)
        setSecondarySelected(false)

        val accounts = accounts
        // Stays -1 when accounts is null, so the single-account branch cannot apply. Otherwise it
        // holds how many accounts have an amount, counted across both rows.
        var primaryCount = -1
        var hasPrimary = false
        var hasSecondary = false
        if (accounts != null) {
            val activeCount = accounts.count { it.hasAmount() }
            primaryCount = activeCount
            // Accounts without an amount are skipped. Each row holds one account, so a later
            // account with an amount on the same side overwrites the earlier one's amount, label
            // and tag. The tag is what toggleSelection reads back into selectedAccounts.
            for (account in accounts) {
                val accountId = "  " + account.currencyIso
                val amount = account.formatAmount(getWindowContext())
                if (account.hasAmount()) {
                    if (account.isPrimaryWallet) {
                        hasPrimary = true
                        primaryAmount?.text = MenuItemObject.applyBoldSpanToCurrencySymbol(getWindowContext(), amount)
                        primaryCheckBox?.text = accountId
                        primaryOption?.tag = account
                    } else {
                        hasSecondary = true
                        secondaryAmount?.text = MenuItemObject.applyBoldSpanToCurrencySymbol(getWindowContext(), amount)
                        secondaryCheckBox?.text = accountId
                        secondaryOption?.tag = account
                    }
                }
            }
        }

        setVisibilities(hasPrimary, hasSecondary, false)

        // True only when exactly one account has an amount, so exactly one of hasPrimary and
        // hasSecondary is set. For a single primary wallet, its row is clicked programmatically,
        // which runs toggleSelection, selects it and enables confirm, and its checkbox icon is
        // removed. With two such accounts the multi-account texts and checkbox icons are used
        // instead.
        val isSingleAccount = primaryCount == 1

        if (isSingleAccount) {
            if (hasPrimary) primaryOption?.performClick()
            if (hasSecondary) secondaryOption?.performClick()
        }

        if (isSingleAccount) {
            confirmButton?.setText(R.string.gen_next)
            titleView?.setText(R.string.pref_my_payments_title)
            if (hasPrimary) {
                primaryCheckBox?.buttonDrawable = null
            } else {
                secondaryCheckBox?.buttonDrawable = null
            }
        } else {
            confirmButton?.setText(R.string.action_select_deductions)
            titleView?.setText(R.string.services_multiple_wallets_entry_title)
            primaryCheckBox?.setButtonDrawable(R.drawable.checkbox_selector)
            secondaryCheckBox?.setButtonDrawable(R.drawable.checkbox_selector)
        }
    }

    fun setPrimarySelected(selected: Boolean) {
        if (selected) {
            primaryOption?.background = selectedBackground
            primaryCheckBox?.isChecked = true
        } else {
            primaryOption?.background = unselectedBackground
            primaryCheckBox?.isChecked = false
        }
    }

    fun setSecondarySelected(selected: Boolean) {
        if (selected) {
            secondaryOption?.background = selectedBackground
            secondaryCheckBox?.isChecked = true
        } else {
            secondaryOption?.background = unselectedBackground
            secondaryCheckBox?.isChecked = false
        }
    }

    /**
     * Flips or sets the in-memory flags together with the row visuals, then derives
     * selectedAccounts and the confirm state from the flags. Example: primary is already selected
     * and the user taps secondary. Both flags become true, selectedAccounts becomes {0: primary
     * tag, 1: secondary tag} and confirm stays enabled. Tapping primary again leaves only key 1.
     */
    fun toggleSelection(walletType: WalletType) {
        when (walletType) {
            WalletType.Primary -> {
                primarySelected = if (primarySelected) {
                    setPrimarySelected(false); false
                } else {
                    setPrimarySelected(true); true
                }
            }
            WalletType.Secondary -> {
                secondarySelected = if (secondarySelected) {
                    setSecondarySelected(false); false
                } else {
                    setSecondarySelected(true); true
                }
            }
            // BOTH clears both rows only when both are already selected. Any partial state, such
            // as primary alone, becomes both selected.
            WalletType.BOTH -> {
                if (primarySelected && secondarySelected) {
                    setSecondarySelected(false)
                    setPrimarySelected(false)
                    primarySelected = false
                    secondarySelected = false
                } else {
                    setSecondarySelected(true)
                    setPrimarySelected(true)
                    primarySelected = true
                    secondarySelected = true
                }
            }
            WalletType.NONE -> {
                setSecondarySelected(false)
                setPrimarySelected(false)
                secondarySelected = false
                primarySelected = false
            }
            else -> toggleSelection(WalletType.NONE)
        }
        // A row with no account tag is skipped here, while the confirm state below still follows
        // the flags alone.
        selectedAccounts.clear()
        if (primarySelected) (primaryOption?.tag as WalletAccount?)?.let { selectedAccounts.put(0, it) }
        if (secondarySelected) (secondaryOption?.tag as WalletAccount?)?.let { selectedAccounts.put(1, it) }
        setConfirmEnabled(primarySelected || secondarySelected)
    }

    /**
     * Shows rows as selected; for Primary or Secondary it also removes the checkbox icon and the
     * row's click listener, so that row can no longer be toggled. It does not touch
     * primarySelected, secondarySelected or selectedAccounts. NONE clears the visuals and restores
     * the icons but does not reattach listeners.
     */
    fun applySelection(wallet: WalletType) {
        when (wallet) {
            WalletType.NONE -> {
                setPrimarySelected(false)
                setSecondarySelected(false)
                primaryCheckBox?.setButtonDrawable(R.drawable.checkbox_selector)
                secondaryCheckBox?.setButtonDrawable(R.drawable.checkbox_selector)
            }
            WalletType.Primary -> {
                setPrimarySelected(true)
                primaryCheckBox?.buttonDrawable = null
                primaryOption?.setOnClickListener(null)
            }
            WalletType.Secondary -> {
                setSecondarySelected(true)
                secondaryCheckBox?.buttonDrawable = null
                secondaryOption?.setOnClickListener(null)
            }
            WalletType.BOTH -> {
                applySelection(WalletType.Primary)
                applySelection(WalletType.Secondary)
            }
        }
    }

    fun showDeductions(isServicePrompt: Boolean) {
        // Returns without changing anything when no deductions were supplied, as with the
        // account-list constructor.
        val deductions = deductions ?: return
        var hasPrimary = false
        var hasSecondary = false

        // Each deduction locks its row through applySelection and writes its amount and currency
        // code. As with accounts, a later deduction on the same side replaces the earlier text.
        for (deduction in deductions) {
            val amountStr = deduction.formatDeductionAmount(getWindowContext())
            if (deduction.isPrimaryWalletDeduction) {
                hasPrimary = true
                applySelection(WalletType.Primary)
                primaryAmount?.let { amountView ->
                    amountView.text = MenuItemObject.applyBoldSpanToCurrencySymbol(getWindowContext(), amountStr)
                }
                primaryCheckBox?.let { checkbox ->
                    checkbox.text = deduction.currencyIso
                }
            } else {
                hasSecondary = true
                applySelection(WalletType.Secondary)
                secondaryAmount?.let { amountView ->
                    amountView.text = MenuItemObject.applyBoldSpanToCurrencySymbol(getWindowContext(), amountStr)
                }
                secondaryCheckBox?.let { checkbox ->
                    checkbox.text = deduction.currencyIso
                }
            }
        }

        val sumOfDeductions = WalletDeduction.sumOfWalletDeductions(deductions)
        val summary: String
        // With dual currency on, the summary has two lines: the USD total, then the LBP total in
        // parentheses, each with a leading minus.
        if (ServicesModel.instance().enableDualCurrency) {
            val sumLBP = WalletDeduction.sumOfWalletDeductionsInLBP(deductions)
            val sumUSD = WalletDeduction.sumOfWalletDeductionsInUSD(deductions)
            val usdAmount = Utilities.getNumberFormat(getWindowContext(), Utilities.getUsdCurrency(false)).format(sumUSD)
            val lbpAmount = Utilities.getNumberFormat(getWindowContext(), Utilities.getLbpCurrency(true)).format(sumLBP)
            summary = "-" + usdAmount + "\n(-" + lbpAmount + ")"
        } else {
            // Single-currency mode formats the overall sum with the first deduction's currency
            // symbol. It expects a non-empty list, since deductions[0] throws on an empty one.
            val walletCurrencySymbol = deductions[0].currencySymbol
            val numberFormat = Utilities.getNumberFormatForSymbol(getWindowContext(), walletCurrencySymbol, false, false)
            val formattedSum = numberFormat.format(sumOfDeductions)
            summary = "-" + formattedSum
        }

        // A summary without a newline is made bold as a whole through the typeface. A two-line
        // summary gets a bold span on its first line and a 0.8 size span from the newline onward.
        // For example, "-10\n(-900)" has newlineIndex 3, so 0 to 3 is bold and 3 to 10 is shrunk.
        val newlineIndex = summary.indexOf('\n')
        if (newlineIndex < 0) {
            summaryView?.setTypeface(summaryView.typeface, Typeface.BOLD)
            summaryView?.text = SpannableString(summary)
        } else {
            val amountPart = summary.substring(0, newlineIndex)
            val currencyPart = summary.substring(newlineIndex + 1, summary.length)
            val spannable = SpannableStringBuilder(amountPart).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, newlineIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append('\n')
                append(MenuItemObject.applyBoldSpanToCurrencySymbol(getWindowContext(), currencyPart))
                setSpan(RelativeSizeSpan(0.8f), newlineIndex, summary.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            summaryView?.text = SpannableString(spannable)
        }

        setConfirmEnabled(true)
        confirmButton?.setText(R.string.text_proceed)
        // Confirm is now always enabled, and this replaces the listener set in init. Without a
        // callback, as with the deductions constructor, it dismisses. With a callback, it reports
        // an empty list through deliverSelection(null). Cancel is hidden.
        confirmButton?.setOnClickListener { if (onAccountsSelected == null) dismiss() else deliverSelection(null) }
        cancelButton?.visibility = View.GONE

        if (isServicePrompt) {
            titleView?.setText(R.string.services_multiple_wallets_amount_title)
        } else {
            titleView?.setText(R.string.services_deductions)
        }

        // Reveals only the rows that received a deduction, plus the deductions panel.
        setVisibilities(hasPrimary, hasSecondary, true)
    }

    fun setVisibilities(showPrimary: Boolean, showSecondary: Boolean, showDeductions: Boolean) {
        if (showPrimary) {
            primaryOption?.visibility = View.VISIBLE
        } else {
            primaryOption?.visibility = View.GONE
        }

        if (showSecondary) {
            secondaryOption?.visibility = View.VISIBLE
        } else {
            secondaryOption?.visibility = View.GONE
        }

        if (showDeductions) {
            deductionsOption?.visibility = View.VISIBLE
        } else {
            deductionsOption?.visibility = View.GONE
        }
    }

    /**
     * The background and isEnabled are always switched together.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        if (enabled) {
            confirmButton?.background = enabledBackground
            confirmButton?.isEnabled = true
        } else {
            confirmButton?.background = disabledBackground
            confirmButton?.isEnabled = false
        }
    }

    /**
     * Does nothing when no callback was given. A null collection reports an empty list; otherwise
     * values are copied in key order, primary before secondary. The dialog is not dismissed here.
     */
    fun deliverSelection(accountsCollection: SparseArray<WalletAccount>?) {
        val onAccountsSelected = onAccountsSelected ?: return
        if (accountsCollection == null) {
            onAccountsSelected.invoke(ArrayList())
        } else {
            val selected = ArrayList<WalletAccount>()
            for (i in 0 until accountsCollection.size()) {
                selected.add(accountsCollection.valueAt(i))
            }
            onAccountsSelected.invoke(selected)
        }
    }

    override fun getContainerLayout(): Int = R.layout.dialog_payment_type_selection

    enum class WalletType {
        Secondary,
        Primary,
        BOTH,
        NONE
    }
}
