package org.telmerel.gdt4.data.model
