/*
 * Consent widget that pairs a checkbox with a sentence holding two links and an error label, all
 * inflated from view_checkbox_gdpr. The init block joins grey plain-text pieces and two HTML links
 * into that sentence and makes the links tappable. Callers register a check listener and call
 * validate before going on; validate shows the error whenever the box is unchecked.
 */
package es.quadaren.vaughanradio.ui.views

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import es.quadaren.vaughanradio.R
import es.quadaren.vaughanradio.utils.ViewUtils

class GpdrCheckbox : LinearLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes)

    private val checkbox: CheckBox
    private val error: TextView
    private val text: TextView

    /**
     * Runs after whichever constructor's super call, so both constructors get the same inflation
     * and text setup.
     */
    init {
        // With attachToRoot true the inflated views become children of this layout and inflate
        // returns this layout itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_checkbox_gdpr, this, true)
        checkbox = view.findViewById(R.id.gdpr_checkbox)
        text = view.findViewById(R.id.gdpr_text)
        error = view.findViewById(R.id.gdpr_error)

        val texto = SpannableStringBuilder()
        val inicio = SpannableString(text.resources.getString(R.string.gpdr_beginning))
        inicio.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    text.context,
                    R.color.text_default_grey
                )
            ), 0, inicio.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Html.fromHtml turns the anchor into a URLSpan over the translated label, which
        // LinkMovementMethod later opens.
        val privacidad = SpannableString(
            Html.fromHtml(
                "<a href=\"https://radio.example/politica-de-privacidad/\">".plus(
                    text.resources.getString(
                        R.string.gpdr_privacy_policy
                    )
                ), null, null
            )
        )
        val medio = SpannableString(text.resources.getString(R.string.gpdr_middle))
        medio.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    text.context,
                    R.color.text_default_grey
                )
            ), 0, medio.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val terminos = SpannableString(
            Html.fromHtml(
                "<a href=\"https://radio.example/terminos-y-condiciones/\">".plus(
                    text.resources.getString(
                        R.string.gpdr_terms_and_conditions
                    )
                ), null, null
            )
        )
        // Joined with single spaces in order: grey opening, privacy link, grey middle, terms link.
        texto.append(inicio)
        texto.append(" ")
        texto.append(privacidad)
        texto.append(" ")
        texto.append(medio)
        texto.append(" ")
        texto.append(terminos)

        text.text = texto
        // Without LinkMovementMethod the URLSpans would show but not respond to taps.
        text.movementMethod = LinkMovementMethod.getInstance()
        text.typeface = ViewUtils.getTypefaceByName(
            text.context,
            text.resources.getString(R.string.font_default)
        )

        orientation = LinearLayout.VERTICAL
    }

    /**
     * Forwards to the inner checkbox; validate only reads the state and does not call this
     * listener.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkbox.setOnCheckedChangeListener(listener)
    }

    /**
     * Returns the checked state and also shows the error label when unchecked and hides it
     * otherwise, so each call refreshes the error.
     */
    fun validate(): Boolean {
        error.visibility = if (!checkbox.isChecked) VISIBLE else GONE
        return checkbox.isChecked
    }
}
