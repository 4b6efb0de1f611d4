package com.chad.library.adapter.base.entity.node

interface NodeFooterImp {
    val footerNode: BaseNode?
}
