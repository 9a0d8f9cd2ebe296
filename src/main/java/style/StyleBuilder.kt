package style

typealias StyleBuilder = com.allen.library.data.AttributeSetData
