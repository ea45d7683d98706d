/*
 * Wraps a category in quotes as a categories:"..." query term.
 */
package co.dorrotro.fragments

class CategoryQueryMapper: (String) -> String{
    override fun invoke(category: String): String {
        return "categories:\"$category\""
    }
}
