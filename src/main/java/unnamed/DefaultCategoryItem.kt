/*
 * Catch-all category whose folder is named after its fixed "all photos" label.
 */
package unnamed

class DefaultCategoryItem : CategoryItem {

    /**
     * 类别标题
     */
    override val label = "所有照片"

    /**
     * 类别实体
     */
    override val source = LocalMediaFolder(label)

}
