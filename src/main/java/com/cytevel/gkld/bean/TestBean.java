/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.cytevel.gkld.bean;

public class TestBean {
}
