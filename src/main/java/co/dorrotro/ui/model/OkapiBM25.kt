/*
 * Computes an Okapi BM25 relevance score for one column of a row returned by an FTS4 search.
 */
package co.dorrotro.ui.model

import kotlin.math.ln

class OkapiBM25 {
    companion object {
        // Scores one column from an FTS4 matchinfo blob laid out as "pcnalx"
        fun score(matchinfo: IntArray, column: Int, b: Double = 0.75, k1: Double = 1.2): Double {
            // These are offsets within each three-integer phrase/column entry: hits in this row,
            // and the number of rows that contain the phrase.
            val termFrequency = 0
            val documentCount = 2

            val matchinfoOffset = 3
            // With c columns, the column averages start at index 3, this row's column lengths
            // start at 3 + c, and the per-phrase entries start at 3 + 2c.
            val headerEnd = matchinfoOffset + matchinfo[1]
            val columnLength = headerEnd + matchinfo[1]

            val totalDocuments = matchinfo[2].toDouble()
            var columnAverageLength = matchinfo[column + matchinfoOffset].toDouble()
            // Using 1 in place of a zero average keeps the length ratio from dividing by zero.
            if (columnAverageLength == 0.0) {
                columnAverageLength = 1.0
            }

            val currentColumnLength = matchinfo[headerEnd + column].toDouble()
            var score = 0.0

            for (i in 0 until matchinfo[0]) {
                // Example: with 2 columns, column 1 and phrase 0, the entry begins at 7 + (1 + 0)
                // * 3 = 10.
                val idx = columnLength + (column + i * matchinfo[1]) * 3
                val frequency = matchinfo[idx + termFrequency].toDouble()

                val documentsWithTerm = matchinfo[idx + documentCount].toDouble()
                val idf = ln((totalDocuments - documentsWithTerm + 0.5) / (documentsWithTerm + 0.5))

                score += (k1 + 1) * frequency /
                        ((1 - b + currentColumnLength / columnAverageLength * b) * k1 + frequency) * idf
            }
            return score
        }
    }
}
