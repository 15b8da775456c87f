package app.config

/** The list ad template named by the ui_on_item_list_view_type_v1 setting (its default is LIST_TYPE). */
enum class AdTemplateType {
    LIST_TYPE,
    BOX,
}
