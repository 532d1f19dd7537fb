/*
 * A RecyclerView adapter for rows that all use one layout. Subclasses build the holder for each
 * view inflated from layoutId and bind rows in initView. The item count follows the shared data
 * list, so a caller that changes data must notify the adapter itself.
 */
package hzy.app.networklibrary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(private val layoutId: Int, val data: MutableList<T>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getViewHolder(view: View): RecyclerView.ViewHolder

    abstract fun initView(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the row to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            getViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initView(holder, position)
    }

    override fun getItemCount(): Int = data.size

    /**
     * holder在data中的位置
     */
    fun getRealPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition
}
