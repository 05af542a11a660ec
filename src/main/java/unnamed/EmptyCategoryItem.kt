/*
 * Placeholder category with an empty label and a folder built from it.
 */
package unnamed

class EmptyCategoryItem : CategoryItem {
    override val label: String = ""

    override val source: LocalMediaFolder = LocalMediaFolder(label)

}
