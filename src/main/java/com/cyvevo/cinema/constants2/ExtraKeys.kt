package com.cyvevo.cinema.constants2

/**
 * Intent传递数据的Extra常量
 */
object ExtraKeys {

    /** 账号标识键 */
    const val phoneKey = "phone"

    /** 验证码标识键 */
    const val codeKey = "code"

    /** 标题标识键 */
    const val titleKey = "title"

    /** URL标识键 */
    const val urlKey = "url"

    /** ID标识键 */
    const val idKey = "id"

    /** 索引标识键 */
    const val indexKey = "INDEX"

    /** 位置标识键 */
    const val positionKey = "POSITION"

    /** 类型ID标识键 */
    const val typeIdKey = "TYPEID"

    /** 来源标识键 */
    const val sourceKey = "Source"

    /** 列表数据标识键 */
    const val listKey = "list"

    /** 对象数据标识键 */
    const val itemKey = "item"

    /** 通用数据标识键 */
    const val beanKey = "Bean"

    /** 名称标识键 */
    const val nameKey = "Name"

    /** 首页标识键 */
    const val homeKey = "HOME"

    /** 内容标识键 */
    const val contentKey = "CONTENT"
}
