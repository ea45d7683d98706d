package base

/** Common base of the customization resources ([app.model.LabeledResource], [app.model.WildcardResource]). */
abstract class CustomizationCallback
