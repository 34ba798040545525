/*
 * Holds four user identity strings, each empty by default, and exposes them as a map keyed by
 * EventField.
 */
package analytics

import analytics3.EventField

data class UserProperties(
    val userId: String = "",
    val groupId: String = "",
    val ageGroup: String = "",
    val parentId: String = ""
) {
    val properties: Map<EventField, String> = mutableMapOf(
        EventField.UserId to userId,
        EventField.GroupId to groupId,
        EventField.AgeGroup to ageGroup,
        EventField.ParentId to parentId
    )
}
