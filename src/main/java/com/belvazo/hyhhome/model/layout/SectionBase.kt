package com.belvazo.hyhhome.model.layout

/**
 * Declares no members; HomeSectionParser is the only subclass here.
 */
abstract class SectionBase
