/*
 * Builds a static table from integer error codes to display messages, held in a SparseArray. Codes
 * 0 to 9 are written as literals, while the named constants take consecutive values from a
 * counter, so their numbers follow declaration order. Java runs static field initializers and then
 * the static block in source order, so every constant has its value before the block fills the
 * table. A code that is never put, such as 5 or CODE_UNKNOWN, has no entry in messages.
 */
package unnamed;

import android.util.SparseArray;

public class ErrorMessages2 {
    public static SparseArray<String> messages = new SparseArray<>();
    /**
     * This field must come before the constants, since initializers run top to bottom. After class
     * setup it holds 29, one past the last code handed out.
     */
    public static int nextCode = 10;
    // Codes are assigned sequentially starting at 10
    public static final int CODE_BASE = getNextCode();
    public static final int CODE_NO_THREADS = getNextCode();
    public static final int CODE_EXECUTION_REJECTED = getNextCode();
    public static final int CODE_QUEUE_REMOVE_FAILED = getNextCode();
    public static final int CODE_CHILD_NOT_FINISHED = getNextCode();
    public static final int CODE_CHILD_LIST_MISSING = getNextCode();
    public static final int CODE_CHILD_NOT_IN_LIST = getNextCode();
    public static final int CODE_REMOVE_CHILD_LIST_FAILED = getNextCode();
    public static final int CODE_CHILD_ERROR = getNextCode();
    public static final int CODE_WORKFLOW_ERROR = getNextCode();
    public static final int CODE_CREATE_CHILD_FAILED = getNextCode();
    public static final int CODE_UNKNOWN = getNextCode();
    public static final int CODE_WRITE_POST_CONTENT_UNIMPLEMENTED = getNextCode();
    public static final int CODE_READ_RESPONSE_FAILED = getNextCode();
    public static final int CODE_JSON_PARSE_FAILED = getNextCode();
    public static final int CODE_URL_FORMAT_ERROR = getNextCode();
    public static final int CODE_JSON_ERROR = getNextCode();
    public static final int CODE_POST_LENGTH_UNSET = getNextCode();
    public static final int CODE_RESPONSE_JSON_FORMAT_ERROR = getNextCode();

    /**
     * Returns the counter and then advances it, so the first call yields 10 (CODE_BASE),
     * CODE_NO_THREADS gets 11, CODE_UNKNOWN 21 and CODE_RESPONSE_JSON_FORMAT_ERROR 28.
     */
    private static int getNextCode() {
        int i = nextCode;
        nextCode = i + 1;
        return i;
    }

    static {
        messages.put(0, "任务成功执行");
        messages.put(1, "任务取消");
        messages.put(2, "任务失败");
        messages.put(3, "网络不可用");
        messages.put(4, "网络读写错误");
        messages.put(7, "网络连接超时");
        messages.put(6, "服务器返回结果为空");
        messages.put(8, "操作失败，请稍后再试");
        messages.put(9, "操作失败，请稍后再试");
        messages.put(10, "操作失败，请稍后再试");
        messages.put(11, "操作失败，请稍后再试");
        // SparseArray.put replaces any entry for the same key, and CODE_BASE is 10, so this string
        // is the one kept for that key.
        messages.put(10, "异步任务大于线程池线程数");
        messages.put(CODE_NO_THREADS, "运行线程数为0");
        messages.put(CODE_EXECUTION_REJECTED, "拒绝执行异常");
        messages.put(CODE_QUEUE_REMOVE_FAILED, "从队列删除发生错误");
        messages.put(CODE_CHILD_NOT_FINISHED, "child should be finished");
        messages.put(CODE_CHILD_LIST_MISSING, "子列表不存在");
        messages.put(CODE_CHILD_NOT_IN_LIST, "child should be in the child list");
        messages.put(CODE_REMOVE_CHILD_LIST_FAILED, "remove the child list error");
        messages.put(CODE_CHILD_ERROR, "child error");
        messages.put(CODE_WORKFLOW_ERROR, "工作流错误");
        messages.put(CODE_CREATE_CHILD_FAILED, "create a new child error");
        messages.put(CODE_WRITE_POST_CONTENT_UNIMPLEMENTED, "API未实现writePostContent方法");
        messages.put(CODE_READ_RESPONSE_FAILED, "读取响应数据错误");
        messages.put(CODE_JSON_PARSE_FAILED, "json解析错误");
        messages.put(CODE_URL_FORMAT_ERROR, "Url格式错误");
        messages.put(CODE_JSON_ERROR, "json错误");
        messages.put(CODE_POST_LENGTH_UNSET, "未在头部设置post内容长度");
        messages.put(CODE_RESPONSE_JSON_FORMAT_ERROR, "响应数据json格式数据解析错误");
    }
}
