package unnamed;

import com.wellatro.news.event.IBaseEvent;

/**
 * 没有任何数据的信号
 */

public class EmptyEvent2 implements IBaseEvent {
}
