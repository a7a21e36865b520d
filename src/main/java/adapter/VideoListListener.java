package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Hears the local video list's rows: a tap (onItemClick) and a long press (onItemLongClick).
 */
public interface VideoListListener extends BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
}
