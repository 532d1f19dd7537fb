/*
 * A TextView subclass whose JvmOverloads constructor lets XML layouts inflate it.
 */
package hzy.app.networklibrary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class TextViewApp @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
