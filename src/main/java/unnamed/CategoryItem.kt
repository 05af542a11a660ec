/*
 * A category entry: a display label plus the media folder it stands for.
 */
package unnamed

interface CategoryItem {

    /**
     * 类别标题
     */
    val label: String

    /**
     * 类别实体
     */
    val source: LocalMediaFolder

}
