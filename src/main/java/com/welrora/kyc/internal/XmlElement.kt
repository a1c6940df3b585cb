package com.welrora.kyc.internal

internal class XmlElement(private val nodeName: String) : TextAppender {
    private val children = mutableListOf<TextAppender>()
    private val attributes = linkedMapOf<String, Any>()

    // Adds text to the element
    fun addText(text: String) = children.add(TextBlock(text))

    // Renders the XML element to a string
    override fun toString() = buildString { write(this, "") }.trim()

    // Adds a child element with optional attributes
    fun addChild(name: String, vararg attrs: Pair<String, Any>, init: XmlElement.() -> Unit): XmlElement {
        return XmlElement(name).also {
            // init runs before attrs are applied, so attrs override any same-named attribute set
            // inside init.
            it.init()
            it.setAttributes(*attrs)
            children.add(it)
        }
    }

    // Sets individual attributes
    fun setAttribute(name: String, value: Any) {
        // Values are stored as strings. Setting an existing name overwrites it but keeps its
        // original position in the LinkedHashMap.
        attributes[name] = value.toString()
    }

    // Sets multiple attributes
    private fun setAttributes(vararg attrs: Pair<String, Any>) {
        attrs.forEach { setAttribute(it.first, it.second) }
    }

    // Writes the element to the provided Appendable with the given indentation
    override fun write(builder: Appendable, indent: String) {
        // toString() trims the final separator written here.
        val newline = System.lineSeparator()
        builder.append("$indent<${nodeName}${renderAttributes()}")

        when {
            // An element with no children renders self-closing.
            children.isEmpty() -> builder.append("/>$newline")
            // A single text child stays on the tag's line, so no whitespace is added around the
            // text.
            children.size == 1 && children[0] is TextBlock -> {
                builder.append(">")
                (children[0] as TextBlock).appendTo(builder)
                builder.append("</$nodeName>$newline")
            }
            else -> {
                builder.append(">$newline")
                // Each nesting level adds one tab.
                children.forEach { it.write(builder, "$indent\t") }
                builder.append("$indent</$nodeName>$newline")
            }
        }
    }

    // Renders attributes to a string
    private fun renderAttributes(): String {
        return if (attributes.isEmpty()) "" else " " + attributes.entries.joinToString(
            separator = " ",
            transform = AttributeFormatter
        )
    }

    // Custom formatter for attribute entries
    private object AttributeFormatter : (Map.Entry<String, *>) -> CharSequence {
        /**
         * Attribute values are escaped through XmlEscaper.
         */
        override fun invoke(entry: Map.Entry<String, *>): CharSequence =
            "${entry.key}=\"${XmlEscaper.escape(entry.value.toString())}\""
    }
}
