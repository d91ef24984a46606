/*
 * Lists three kinds of annotation: person, link and navigation.
 */
package com.norsatix.meifeng.ui.login

enum class AnnotationType{
    Person,
    Link,
    Navigation;
}
